/*
 * Runs a server's accept loop on its own thread. It opens a listening socket on the session's
 * port, then wraps each accepted connection in a SocketClient tied to the session's listener and
 * adds it to the session's client list. It shares state with SocketSession through the fields it
 * writes (serverSocket, errorNotified) and reads (port, handler, listener, stopped). The loop has
 * no exit of its own and ends when accept or client setup throws. A setup failure returns before
 * the loop starts.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Objects;

public class AcceptThread
        extends Thread
{
    public final SocketSession server;

    public AcceptThread(SocketSession session)
    {
        this.server = session;
    }

    @Override
    public void run()
    {
        try
        {
            this.server.serverSocket = new ServerSocket(this.server.port);
            this.server.serverSocket.setReuseAddress(true);
            Objects.requireNonNull(this.server.handler);
        }
        catch (IOException e)
        {
            // Only the first failure seen by the session sets errorNotified, and later failures
            // skip this branch.
            if (!this.server.errorNotified)
            {
                this.server.errorNotified = true;
                Objects.requireNonNull(this.server.handler);
            }
            Objects.requireNonNull(this.server.handler);
            return;
        }
        try
        {
            for (;;)
            {
                Socket socket = this.server.serverSocket.accept();
                SocketClient client = new SocketClient(socket, this.server.listener);
                this.server.clients.add(client);
                Objects.requireNonNull(this.server.handler);
            }
        }
        catch (IOException e)
        {
            if (!this.server.errorNotified)
            {
                this.server.errorNotified = true;
                Objects.requireNonNull(this.server.handler);
            }
        }
        finally
        {
            try
            {
                this.server.serverSocket.close();
            }
            catch (IOException e)
            {
                if (!this.server.errorNotified)
                {
                    this.server.errorNotified = true;
                    Objects.requireNonNull(this.server.handler);
                }
            }
            if (!this.server.stopped)
            {
                Objects.requireNonNull(this.server.handler);
            }
            // The field is cleared whether or not close succeeded.
            this.server.serverSocket = null;
        }
        Objects.requireNonNull(this.server.handler);
    }
}
