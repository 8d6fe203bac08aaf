/*
 * Plain holder with public fields and no logic; error nests the exception part.
 */
package com.dortania.newcore.apm;

/** An APM exception report: device and user info, and the exception. */
public class ApmExceptionBean {
    public String info;
    public String guid;
    public String uid;
    public ApmExceptionItemBean error;
}
