// Stand-in for ExoPlayer 2.9's PlayerMessage (not served): a message to one renderer, delivered
// on the playback thread. A message may be sent once.
package unnamed;

public class RendererMessage {
    public final PlayerRenderer target;
    public final PlaybackLoop loop;
    public int type;
    public Object payload;
    public boolean sent;

    public RendererMessage(PlayerRenderer target, PlaybackLoop loop) {
        this.target = target;
        this.loop = loop;
    }

    public RendererMessage setType(int messageType) {
        Checks.checkState(!sent);
        this.type = messageType;
        return this;
    }

    public RendererMessage setPayload(Object payload) {
        Checks.checkState(!sent);
        this.payload = payload;
        return this;
    }

    public RendererMessage send() {
        Checks.checkState(!sent);
        sent = true;
        loop.deliver(this);
        return this;
    }
}
