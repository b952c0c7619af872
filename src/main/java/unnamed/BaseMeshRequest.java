/*
 * Runs a request state machine on its own looper thread: run() creates the StateHandler, and
 * getHandler() blocks callers until it exists. Work reaches the handler as message codes: 1 from
 * sendStateMessage (queue a packet and enter a state), 2 from sendPacket (dispatch a received
 * packet) and 3 (cancel). A received packet is routed through the CommandTable of the current
 * state, or, in state 1, matched against expectedOp and decoded through ResponseFormat into a
 * message for messageHandler. timeoutTask, posted on the same handler, retransmits lastPacket
 * while retries remain. Otherwise it calls onTimeout and endSession, which returns to initialState
 * and posts code 3 to messageHandler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;

public abstract class BaseMeshRequest extends Thread {

    /**
     * Runs every case on the request's looper thread and reads its arguments from the Bundle keys
     * written by sendStateMessage and sendPacket, so those key names must match on both sides.
     */
    public static class StateHandler extends Handler {
        // Using a weak reference means you won't prevent garbage collection
        public final WeakReference<BaseMeshRequest> owner;

        public StateHandler(BaseMeshRequest owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:
                    // Case 1 first puts the packet on the EcdhMessenger queue; put blocks while
                    // the queue is full, and an interrupt is swallowed, which skips the enqueue
                    // but still applies the state change below.
                    MeshFrame pkt =  msg.getData().getParcelable("PACKET");
                    int stateId = msg.getData().getInt("STATEID");
                    int expectedOp = msg.getData().getInt("EXPECTEDRSPOP");
                    int clientResponse = msg.getData().getInt("CLIENTRESPONSE");
                    int uniqueId = msg.getData().getInt("UNIQUEHANDLE");

                    if(pkt != null) {
                        Objects.requireNonNull(owner.get());

                        EcdhMessenger messenger = EcdhMessenger.INSTANCE;
                        Objects.requireNonNull(messenger);
                        try {
                            ArrayBlockingQueue<MeshFrame> queue = messenger.packetQueue;
                            if(queue != null) {
                                queue.put(pkt);
                            }
                        }
                        catch (InterruptedException ex) {
                        }

                        // A non-zero stateId records the packet and the reply context and re-arms
                        // the timeout; stateId 0 ends the session instead.
                        if(stateId != 0) {
                            //start firing keep-alive messages for the duration of the request
                            if(!owner.get().active) {
                                KeepAliveManager.setKeepAlive(true);
                                owner.get().active = true;
                            }

                            //if we're not looping forever, then decrement the number of retries we have left
                            if(pkt.retriesLeft > 0)
                                pkt.retriesLeft--;
                            // lastPacket, expectedOp, clientResponse and uniqueHandle must be set
                            // before the timeout is armed, because timeoutTask resends with
                            // exactly these values.
                            owner.get().lastPacket = pkt;
                            owner.get().expectedOp = expectedOp;
                            owner.get().clientResponse = clientResponse;
                            owner.get().uniqueHandle = uniqueId;
                            // setState fires the state's callback and refreshes ready only when
                            // the state actually changes, so a retransmission into the same state
                            // does neither.
                            owner.get().setState(stateId);

                            // Removing the pending task first keeps at most one timeout queued; a
                            // packet with timeoutMs 2000 makes timeoutTask run 2 seconds later
                            // unless another message re-arms it.
                            owner.get().handler.removeCallbacks(owner.get().timeoutTask);
                            if(owner.get().lastPacket != null) {
                                owner.get().handler.postDelayed(owner.get().timeoutTask, owner.get().lastPacket.timeoutMs);
                            }
                        }
                        else {
                            // stateId is 0, so end the session
                            owner.get().endSession();
                        }
                    }
                    break;
                case 2:
                    // Case 2 handles a received packet; any packet with a non-null payload counts
                    // as activity and restarts the timeout.
                    MeshFrame p = msg.getData().getParcelable("PACKET");

                    if(p != null) {
                        Objects.requireNonNull(owner.get());

                        // restart the timeout for the current request
                        BaseMeshRequest request = owner.get();
                        request.handler.removeCallbacks(request.timeoutTask);
                        if(request.lastPacket != null) {
                            request.handler.postDelayed(request.timeoutTask, request.lastPacket.timeoutMs);
                        }

                        BaseMeshRequest current = owner.get();
                        // handlePacket lets the subclass inspect the packet and returns the opcode
                        // that decides the routing below.
                        int opcode = current.handlePacket(p);
                        int state = current.state;
                        // In state 1 only a packet whose opcode equals expectedOp is acted on;
                        // other packets are ignored apart from the timeout restart above.
                        if(state == 1) {
                            if(opcode == current.expectedOp) {
                                boolean done = true;
                                Handler target = current.messageHandler;
                                int requestId = current.uniqueHandle;
                                // The session ends only when the opcode has a ResponseFormat and
                                // the data is at least minLength bytes long; an unknown opcode or
                                // a short packet leaves the request waiting for another reply or
                                // the timeout.
                                if(ResponseFormat.FORMATS.containsKey(opcode)) {
                                    ResponseFormat format = ResponseFormat.FORMATS.get(opcode);
                                    if(p.data.length >= format.minLength) {
                                        ResponseFormat response = ResponseFormat.FORMATS.get(opcode);
                                        Message uiMsg = target.obtainMessage(response.what);
                                        if(response.fields.size() > 0) {
                                            Bundle values = new Bundle();
                                            // Every decoded response also carries the two bytes at
                                            // offset 3 as DEVICEID and the request's uniqueHandle
                                            // as MESHREQUESTID.
                                            values.putInt("DEVICEID", p.readInt(3, 2, true));
                                            values.putInt("MESHREQUESTID", requestId);
                                            // copy each described field of the packet into the bundle
                                            for(ResponseFormat.Field field : response.fields) {
                                                switch(field.type) {
                                                    case INT:
                                                        values.putInt(field.key, p.readInt(field.offset, field.length, true));
                                                        break;
                                                    case LONG:
                                                        values.putLong(field.key, p.readLong(field.offset, field.length, true));
                                                        break;
                                                    case BYTES:
                                                        values.putByteArray(field.key, p.readBytes(field.offset, field.length, true));
                                                        break;
                                                    case BYTE:
                                                        // BYTE and BOOLEAN read the single byte at offset
                                                        // and ignore length; because Java bytes are signed,
                                                        // BOOLEAN is true only for values 1 to 127.
                                                        values.putByte(field.key, p.data[field.offset]);
                                                        break;
                                                    case BOOLEAN:
                                                        values.putBoolean(field.key, p.data[field.offset] > 0);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                            uiMsg.setData(values);
                                        }
                                        uiMsg.sendToTarget();
                                    } else {
                                        String.format("0x%x", opcode);
                                        done = false;
                                    }
                                } else {
                                    done = false;
                                }
                                if(done) {
                                    current.endSession();
                                }
                            }
                        } else {
                            // Handlers are keyed by the low 16 bits of the opcode, so opcode
                            // 0x12345 looks up 0x2345.
                            CommandHandler action = current.states.get(state).handlers.get(opcode & 0xffff);
                            if(action != null) {
                                MeshFrame reply = action.handle(p, current.extras);
                                if(reply != null) {
                                    // A reply is sent in the same state with expectedOp 0, so it
                                    // overwrites the stored expectedOp, and it is retried and
                                    // timed out like any other sent packet.
                                    current.sendStateMessage(reply, current.state, 0, current.clientResponse, current.uniqueHandle, current.extras);
                                }
                            } else if(current.state == current.initialState) {
                                current.endSession();
                            }
                        }
                    }
                    break;
                // Case 3 cancels; FORCECANCEL bypasses the ready check so that the session ends
                // even when the state is not marked ready.
                case 3:
                    BaseMeshRequest _this = owner.get();
                    boolean forceCancel = msg.getData().getBoolean("FORCECANCEL");
                    if(!_this.ready && !forceCancel) {
                        //if we're not ready then client has tried to cancel early.
                        //Do not stop the stack from running, only inform the client so the UI can update.

                        // Inform UI
                        Message msgUI = Message.obtain(_this.messageHandler, 226);
                        Bundle bun = new Bundle();
                        bun.putInt("MESHREQUESTID", _this.uniqueHandle);
                        msgUI.setData(bun);
                        msgUI.sendToTarget();

                    } else {
                        // onCancel runs before endSession, so the subclass still sees the current
                        // state and lastPacket.
                        _this.onCancel();
                        _this.endSession();
                    }
                    break;
            }
        }
    }

    /**
     * Key into states for the current step; changed only through setState and reset.
     */
    public int state;
    /**
     * State that reset and endSession return to; it is also the only state where an unhandled
     * opcode ends the session.
     */
    public int initialState;
    /**
     * Set by reset; when false, timeoutTask never retransmits and goes straight to onTimeout and
     * endSession.
     */
    public boolean running;
    /**
     * True while this request holds keep-alive on, so that endSession turns it off only once.
     */
    public boolean active;
    /**
     * Receives results on the caller side: decoded responses, code 226 for an early cancel and
     * code 3 when a session ends.
     */
    public Handler messageHandler;
    /**
     * StateHandler of this thread; null until run() publishes it under the object monitor.
     */
    public Handler handler;
    public int expectedOp = 0;
    public int clientResponse = 0;
    public int uniqueHandle = 0;
    /**
     * Passed to state callbacks and command handlers; each sendStateMessage replaces it on the
     * calling thread.
     */
    public Bundle extras;
    public MeshFrame lastPacket;

    /**
     * Copied from the CommandTable of each new state; while false, a non-forced cancel only
     * notifies the UI.
     */
    public boolean ready = false;
    public long machineId = 0;

    public int rxDeviceId;

    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, CommandTable> states = new HashMap<>();

    /**
     * Only stores configuration; the thread must still be started before any message can be sent.
     * initialState is set first because reset copies it into state.
     */
    public BaseMeshRequest(int state, int rxDeviceId, long machineId, Handler messageHandler) {
        this.initialState = state;
        this.messageHandler = messageHandler;

        reset(rxDeviceId, machineId);
    }

    /**
     * ready is cleared before the lookup, so a state with no registered table is never ready.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;

            ready = false;
            CommandTable t = states.get(this.state);
            if(t != null) {
                ready = t.ready.get();
                if(t.callback != null) {
                    t.callback.onResult(extras);
                }
            }
        }
    }

    /**
     * Registering an id a second time replaces the earlier table.
     */
    public CommandTable addState(int id, String name) {
        CommandTable table = new CommandTable(name);
        states.put(id, table);

        return table;
    }

    public CommandTable addStateWithType(int id, String name, int type) {
        CommandTable table = new CommandTable(name, type);
        states.put(id, table);

        return table;
    }

    /**
     * Restores the initial state without its callback, clears retry and keep-alive bookkeeping and
     * marks the request running; a timeout already posted on the handler is left in place.
     */
    public void reset(final int rxDeviceId, final long machineId) {
        this.state = initialState;
        ready = false;
        this.machineId = machineId;
        this.uniqueHandle = 0;

        this.rxDeviceId = rxDeviceId;

        running = true;
        active = false;
        lastPacket = null;
    }

    public abstract int handlePacket(MeshFrame packet);
    public abstract void onTimeout();
    public abstract void onCancel();
    public abstract void onPacketSent(MeshFrame packet);

    /**
     * extras is stored directly, while the other values travel in the message and are applied by
     * case 1 on the handler thread.
     */
    public void sendStateMessage(MeshFrame pkt, int stateId, int expectedOp, int clientResponse, int uniqueHandle, Bundle b) {
        extras = b;
        Message msg = Message.obtain(getHandler(), 1);
        Bundle data = new Bundle();
        data.putParcelable("PACKET", pkt);
        data.putInt("STATEID", stateId);
        data.putInt("EXPECTEDRSPOP", expectedOp);
        data.putInt("UNIQUEHANDLE", uniqueHandle);
        data.putInt("CLIENTRESPONSE", clientResponse);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * Waits on this object's monitor until run() assigns handler and calls notifyAll; an interrupt
     * only repeats the wait, so a caller blocks for as long as the thread has not started.
     */
    public final synchronized Handler getHandler() {
        while (handler == null) {
            try {
                wait();
            }
            catch (InterruptedException ex) {
            }
        }
        return handler;
    }

    /**
     * Feeds a received packet into case 2 of the state handler.
     */
    public void sendPacket(MeshFrame packet) {
        Message msg = Message.obtain(getHandler(), 2);
        Bundle data = new Bundle();
        data.putParcelable("PACKET", packet);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * Uses handler directly, so it is only valid after run() has created it; returning to
     * initialState fires that table's callback if the state changed.
     */
    public void endSession() {
        handler.removeCallbacks(timeoutTask);
        lastPacket = null;

        setState(initialState);
        //if we've engaged keep-alive flags, then disengage them
        if(active) {
            KeepAliveManager.setKeepAlive(false);
            active = false;
        }

        //issue completion notification to the active activities
        Message msgUI = Message.obtain(messageHandler, 3);
        Bundle bun = new Bundle();
        //pass the machineId
        bun.putLong("MACHINEID", machineId);
        bun.putInt("RXDEVICEID", rxDeviceId);
        msgUI.setData(bun);
        msgUI.sendToTarget();
    }

    @Override
    public void run() {
        // The looper must exist before the Handler is created, because a Handler binds to the
        // current thread's looper.
        Looper.prepare();

        synchronized (this){
            handler = new StateHandler(this);
            notifyAll();
        }

        Looper.loop();
    }

    /**
     * Runs on the handler thread. For example, a packet sent with retriesLeft 2 drops to 1 on
     * sending, is resent at the first timeout and drops to 0, and the second timeout ends the
     * session.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override public void run() {
            boolean timeoutOccurred = true;
            if(running) {
                if(lastPacket != null && lastPacket.retriesLeft > 0) {
                    timeoutOccurred = false;
                    //resend last packet, prior to clearing handler messages
                    onPacketSent(lastPacket);
                    //once retransmitted, set up next retry event with fresh timeout
                    sendStateMessage(lastPacket, state, expectedOp, clientResponse, uniqueHandle, extras);
                }
            }
            if(timeoutOccurred) {
                onTimeout();
                endSession();
            }
        }
    };


}
