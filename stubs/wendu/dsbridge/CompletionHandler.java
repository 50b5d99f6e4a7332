/*
 * Stand-in for DSBridge's CompletionHandler (the JavaScript bridge library, not served by any
 * registry): the handle through which a bridge method answers the page later. Only the member
 * the app calls.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);
}
