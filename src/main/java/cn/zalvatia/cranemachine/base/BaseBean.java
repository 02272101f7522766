/*
 * Reply fields that every server bean inherits; WrapHttpProtocol reads them on each reply.
 */
package cn.zalvatia.cranemachine.base;

/**
 * What every reply of the server holds: code 1 means success, any other code a refusal whose
 * reason is msg.
 */
public class BaseBean {
    public int code;
    public String msg;
}
