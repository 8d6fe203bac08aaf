/*
 * Describes a method by its declaring type, return type, name and parameter types, alongside
 * BaseNode's tree links.
 */
package com.evmedor.track.node;

public class MethodNode extends BaseNode {

    private Class<?> returnType;
    private String methodName;
    private Class[] parameterTypes;

    /**
     * The parameter array is kept by reference, so later changes to the caller's array show
     * through getParameterTypes().
     */
    public MethodNode(Class type, Class<?> returnType, String methodName, Class[] parameterTypes) {
        super(type);
        this.returnType = returnType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    public Class[] getParameterTypes() {
        return parameterTypes;
    }

    public String getMethodName() {
        return methodName;
    }

    public Class<?> getReturnType() {
        return returnType;
    }
}
