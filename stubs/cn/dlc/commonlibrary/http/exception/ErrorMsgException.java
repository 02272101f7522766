// Stand-in for the ErrorMsgException of cn.dlc.commonlibrary (not served by any registry):
// an error whose message is shown to the user.
package cn.dlc.commonlibrary.http.exception;

public class ErrorMsgException extends Exception {
    public ErrorMsgException(String message) {
        super(message);
    }
}
