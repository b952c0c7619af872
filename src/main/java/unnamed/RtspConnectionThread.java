package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.CountDownLatch;

/**
 * This thread opens the socket of an rtsp session if needed, requests the stream over the
 * websocket connection and forwards the data read from the socket to the session's encoder.
 */
public class RtspConnectionThread extends Thread {

  /**
   * Shared with other threads: status, socket, closing and the latch are read and written from
   * here.
   */
  public final SocketClient session;

  public RtspConnectionThread (final SocketClient session) {
    super();
    this.session = session;
  }

  /**
   * Status moves 2 (started), then 3 (ready) or 4 (stopped). readyLatch is counted down on every
   * path, so waiters never block forever.
   */
  @Override
  public void run () {
    // started
    session.status = 2;

    if (session.socket == null) {
      // no socket was provided, create one here
      try {
        this.session.socket = new Socket(session.host, session.port);

        // notify readiness to data receiving
        session.status = 3;
        session.readyLatch.countDown();
      } catch (IOException e) {
        // stopped
        session.status = 4;

        if (!session.closing) {
          session.closing = true;
        }

        // release anyone waiting
        session.readyLatch.countDown();

        // close the stream channel if the websocket connection is still up
        FrameEncoder rtspListener = (FrameEncoder) session.listener;
        WebSocketConnection webSocketConnection = rtspListener.sink;
        // State 3 is the connected websocket state; the stream channel is closed only while that
        // link is up.
        if (webSocketConnection != null && webSocketConnection.state == 3) {
          int channel = rtspListener.sessionId;
          if (channel > 0) {
            webSocketConnection.closeChannel(channel);
          }
        }
        return;
      }
    } else {
      // socket was already created before this thread started
      session.status = 3;
      // release anyone waiting
      session.readyLatch.countDown();
    }

    FrameEncoder rtspListener = (FrameEncoder) session.listener;
    WebSocketConnection webSocketConnection = rtspListener.sink;

    if (webSocketConnection == null) {
      session.closeAsync();
    } else if (webSocketConnection.state == 3) {
      // websocket connection established - we can send the request
      String cameraSerial = rtspListener.label;
      String cameraToken = rtspListener.cameraToken;

      // without a serial there is no way to ask for a stream - abort
      if (cameraSerial == null) {
        session.closeAsync();
      } else {
        String.format("new rtsp connection request to camera: %s", cameraSerial);

        // generate a sequence
        int sequence = webSocketConnection.sequence.getAndIncrement();

        // stream request packet
        Packet streamRequest = new Packet();
        streamRequest.type = 8;
        streamRequest.sequence = sequence;
        streamRequest.cameraSerial = cameraSerial;
        streamRequest.cameraToken = cameraToken;

        // send request and wait on latch
        byte[] packet = streamRequest.toBytes();

        CountDownLatch mLatch = new CountDownLatch(1);

        // The latch is registered before sending so that a fast reply cannot arrive before anyone
        // waits for it.
        webSocketConnection.pendingLatches.put(sequence, mLatch);

        try {
          webSocketConnection.engine.send(packet);
        } catch (Exception e) {
          // sending failed -> release the latch so there is no waiting
          mLatch.countDown();
        }

        // An interrupt ends the wait. Otherwise only a reply or a send failure ends it.
        while (mLatch.getCount() > 0) {
          try {
            mLatch.await();
          } catch (InterruptedException e) {
            // stop waiting; a missing response closes the session below
            Thread.currentThread().interrupt();
            break;
          }
        }

        String.format("rtsp response received for: %s", cameraSerial);

        Packet incomingStreamReady = webSocketConnection.responses.get(sequence);

        // remove latch and response from connection
        webSocketConnection.pendingLatches.remove(sequence);
        webSocketConnection.responses.remove(sequence);

        // Result 1 means the stream is granted. Any earlier session on this encoder is closed so
        // that only one feeds it.
        if (incomingStreamReady != null && incomingStreamReady.result == 1) {
          // if another rtsp session is already set, close it
          if (rtspListener.transport != null) {
            rtspListener.transport.closeAsync();
          }

          rtspListener.sessionId = incomingStreamReady.channel;

          // register the client as the current rtsp session
          rtspListener.transport = session;

          // copy the packet contents
          rtspListener.remotePorts = incomingStreamReady.alternativeChannels;

          // register listening to the stream channel
          rtspListener.sink.registerHandler(rtspListener.sessionId, rtspListener);

          // register listening to all alternative channels
          for (int i = 0; i < rtspListener.remotePorts.length; i++) {
            rtspListener.sink.registerHandler(rtspListener.remotePorts[i], rtspListener);
          }

          rtspListener.portIndex = 0;
        } else {
          // stream request failed, close
          session.closeAsync();
        }

        // release the latch in this encoder
        rtspListener.readyLatch.countDown();
      }
    } else {
      // websocket not connected - no way to ask for a stream, abort
      ConnectionStates.describe(webSocketConnection.state);
      session.closeAsync();
    }

    int bytesRead;

    // Reads at most 16 KiB at a time. Timeouts leave bytesRead at -2, which neither writes data
    // nor ends the loop.
    byte[] buffer = new byte[16384];

    try {
      InputStream is = session.socket.getInputStream();

      while (true) {
        bytesRead = -2;
        try {
          bytesRead = is.read(buffer);
        } catch (SocketTimeoutException e) {
          // keep reading after a timeout
        }

        // Only end of stream (-1) or an IOException ends the loop.
        if (bytesRead == -1) {
          // connection is now closing
          break;
        } else if (bytesRead > 0) {
          ((FrameEncoder) session.listener).setupParser.parse(buffer, 0, bytesRead);
        }
      }
    } catch (IOException e) {
      if (!session.closing) {
        session.closing = true;
      }
    } finally {
      session.close();
      ((FrameEncoder) session.listener).onClosed(session);
      // Cleared after close, so a later run opens a new socket.
      session.socket = null;
    }

    // the socket is done, close the stream channel if the websocket connection is still up
    rtspListener = (FrameEncoder) session.listener;
    webSocketConnection = rtspListener.sink;

    if (webSocketConnection != null && webSocketConnection.state == 3) {
      int channel = rtspListener.sessionId;
      if (channel > 0) {
        webSocketConnection.closeChannel(channel);
      }
    }

  }

}
