/*
 * Plain holder with public fields, nested as the error field of ApmExceptionBean.
 */
package com.dortania.newcore.apm;

/** The exception of an APM report: its first line and its whole text. */
public class ApmExceptionItemBean {
    public String msg;
    public String error;
}
