/*
 * Callback contract that receives a frame with its payload and an error callback.
 */
package unnamed;

public interface FrameHandler {
    void handle(Frame frame, Payload payload, ErrorCallback errorCallback);
}
