package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread with its own Looper that routes frames to at most 10 worker requests, keyed by
 * computeKey. Work that cannot run yet waits in pendingRequests.
 */
public abstract class PacketThread extends Thread {
    public Handler replyHandler = null;
    public Handler handler;
    public boolean queueMode = false;
    public ArrayList<BaseMeshRequest> idleWorkers = new ArrayList<>(10);

    public HashMap<Long, BaseMeshRequest> activeWorkers = new HashMap<>(10);

    public static AtomicInteger idCounter = new AtomicInteger(1);

    public ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    public int workerCount = 0;

    public AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Instantiates a new Packet distributer super class.
     */
    public PacketThread(boolean useQueueMode) {
        // With queueMode on, a new worker may start while others are active. Without it, new work
        // only starts when no worker is active.
        queueMode = useQueueMode;
    }

    /**
     * Hands a packet or state message to an idle or new worker, or queues it as pending
     * when the worker limit is reached.
     */
    public static void dispatch(PacketThread pd, int messageType, int rxMachineId, MeshFrame frame, int stateId, int expectedPR, int expectedRP, int handle, Bundle bundle) {
        BaseMeshRequest worker = null;
        long key = pd.computeKey(rxMachineId, frame);

        // Idle workers are reused before new threads are started, and reset rebinds the worker to
        // the new machine id and key.
        if (!pd.idleWorkers.isEmpty()) {
            worker = pd.idleWorkers.get(0);
            pd.idleWorkers.remove(0);
            worker.reset(rxMachineId, key);
        } else {
            //is there room for more?
            if (pd.workerCount < 10) {
                //there is room for more
                worker = pd.createWorker(rxMachineId, key);
                worker.start();
                pd.workerCount++;

            } else {
                //no room for more, settle with pending
                pd.enqueuePending(messageType, rxMachineId, frame, stateId, expectedPR, expectedRP, handle, bundle);
                return;
            }
        }
        key = pd.computeKey(rxMachineId, frame);
        pd.activeWorkers.put(key, worker);
        // Type 1 carries a state message and type 2 a raw packet.
        if (messageType == 1) {
            worker.sendStateMessage(frame, stateId, expectedPR, expectedRP, handle, bundle);
        } else if (messageType == 2) {
            worker.sendPacket(frame);
        }
    }

    /**
     * Posts a what=2 state request to this thread and returns its handle for cancelRequest. It
     * blocks until the looper is running.
     */
    public int sendRequest(MeshFrame frame, int state, Bundle bundle, int expectedRP) {
        Message msg = Message.obtain(awaitHandler(), 2);
        Bundle messageBundle = new Bundle();
        int rxMachineId = getRxDeviceId(frame);
        int handle = idCounter.getAndIncrement();
        // Packet-driven dispatches use handle 0, so a request skips 0 if the counter wraps to it;
        // the next value handed out is 1.
        if (handle == 0) {
            handle = idCounter.getAndIncrement();
        }
        messageBundle.putInt("RXDEVICEID", rxMachineId);
        messageBundle.putParcelable("PACKET", frame);
        messageBundle.putInt("STATEID", state);
        messageBundle.putInt("UNIQUEREQUESTID", handle);
        messageBundle.putInt("EXPECTEDCLIENTRESPONSED", expectedRP);
        // Putting a null bundle still makes containsKey("STATEDATA") true, so the handler reads
        // the caller's state data, which may be null.
        messageBundle.putBundle("STATEDATA", bundle);
        msg.setData(messageBundle);
        msg.sendToTarget();
        return handle;
    }

    /**
     * Blocks until run() has created the handler, which only happens after attachHandler has
     * started the thread. Interrupts are ignored and the wait continues.
     */
    public final synchronized Handler awaitHandler() {
        while (handler == null) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
        return handler;
    }

    public void attachHandler(Handler replyHandler) {
        this.replyHandler = replyHandler;
        // compareAndSet lets Thread.start run only once; later calls just replace the reply
        // handler.
        if (started.compareAndSet(false, true)) {
            super.start();
        }
    }

    /**
     * Returns true once the request leaves the pending list or a cancel message has been sent to
     * its worker, not when the worker has actually stopped.
     */
    public synchronized boolean cancelRequest(int handle, boolean forceCancel) {
        boolean isHandled = false;
        for (PendingRequest pr : pendingRequests) {
            if (pr.requestId == handle) {
                // Removing inside the loop only works because the method returns right after.
                pendingRequests.remove(pr);
                return true;
            }
        }
        for (BaseMeshRequest worker : activeWorkers.values()) {
            if (worker.handle == handle) {
                Message msg = Message.obtain(worker.getHandler(), 3);
                Bundle messageBundle = new Bundle();
                messageBundle.putBoolean("FORCECANCEL", forceCancel);
                msg.setData(messageBundle);
                msg.sendToTarget();
                isHandled = true;
                break;
            }
        }
        return isHandled;
    }

    /**
     * Enqueue pending.
     *
     * @param messageType the message type
     * @param rxMachineId the rx machine id
     * @param packet      the packet
     * @param stateId     the state id
     * @param expectedPR  the expected pr
     * @param expectedRP  the expected rp
     * @param handle      the request handle
     * @param stateData   the state data
     */
    public final void enqueuePending(int messageType, int rxMachineId, MeshFrame packet, int stateId, int expectedPR, int expectedRP, int handle, Bundle stateData) {
        PendingRequest pr = new PendingRequest(messageType, rxMachineId, packet, stateId, expectedPR, expectedRP, handle, stateData);
        pendingRequests.add(pr);
    }

    /**
     * Send packet.
     *
     * @param frame the frame
     */
    public void sendPacket(MeshFrame frame) {
        Message msg = Message.obtain(awaitHandler(), 1);
        Bundle bundle = new Bundle();
        int rxMachineId = getMachineId(frame);
        bundle.putInt("RXDEVICEID", rxMachineId);
        bundle.putParcelable("PACKET", frame);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    public abstract int getMachineId(MeshFrame frame);

    public abstract int getRxDeviceId(MeshFrame frame);

    public abstract boolean isAccepted(MeshFrame frame);

    @Override
    public void run() {
        // The Looper must exist before ReplyHandler is created on this thread. notifyAll under the
        // same monitor wakes callers blocked in awaitHandler.
        Looper.prepare();
        synchronized (PacketThread.this) {
            handler = new ReplyHandler(this);
            PacketThread.this.notifyAll();
        }
        Looper.loop();
    }

    public abstract BaseMeshRequest createWorker(int machineId, long key);

    public abstract long computeKey(int machineID, MeshFrame frame);

    public static class ReplyHandler extends Handler {
        public final WeakReference<PacketThread> owner;

        public ReplyHandler(PacketThread d) {
            owner = new WeakReference<>(d);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseMeshRequest worker;
            int rxMachineId;
            MeshFrame frame = null;
            long key;
            synchronized (owner.get()) {
            switch (msg.what) {
                case 1:
                    //a packet message incoming
                    rxMachineId = msg.getData().getInt("RXDEVICEID");
                    frame = msg.getData().getParcelable("PACKET");
                    key = owner.get().computeKey(rxMachineId, frame);
                    if (frame == null) return;
                    // Frames for which isAccepted returns true are dropped here.
                    if (owner.get().isAccepted(frame)) return;
                    // Without a worker for this key, the frame starts one only in queue mode or
                    // when nothing is active; otherwise it is dropped, not queued.
                    if (owner.get().activeWorkers.containsKey(key)) {
                        //Pass it to worker
                        worker = owner.get().activeWorkers.get(key);
                        worker.sendPacket(frame);
                    } else {
                        //dispatch to a new worker if this is queue mode or no worker is active
                        if (owner.get().queueMode || owner.get().activeWorkers.isEmpty()) {
                            //create new worker and dispatch it.
                            dispatch(owner.get(), 2, rxMachineId, frame, 0, 0, 0, 0, null);
                        }
                    }
                    break;
                case 2:
                    //a state message incoming
                    rxMachineId = msg.getData().getInt("RXDEVICEID");
                    frame = msg.getData().getParcelable("PACKET");
                    int stateId = msg.getData().getInt("STATEID");
                    key = owner.get().computeKey(rxMachineId, frame);
                    int expectedPR = 0;
                    int expectedRP = 0;
                    int handle = msg.getData().getInt("UNIQUEREQUESTID");

                    // sendRequest never puts EXPECTEDPROCESSORRSP, so for state 1 expectedPR reads
                    // as getInt's default of 0.
                    if (stateId == 1) {
                        expectedPR = msg.getData().getInt("EXPECTEDPROCESSORRSP");
                    } else {
                        expectedRP = msg.getData().getInt("EXPECTEDCLIENTRESPONSED");
                    }
                    Bundle stateData = null;
                    if (msg.getData().containsKey("STATEDATA")) {
                        stateData = msg.getData().getBundle("STATEDATA");
                    }
                    //look up if we have such a worker, if we do, enqueue it as a pending
                    if (frame != null) {
                        // If the key is busy, the request is queued as pending type 1. If the key
                        // is free but other workers are active outside queue mode, the request is
                        // dropped.
                        if (owner.get().activeWorkers.containsKey(key)) {
                            //keep it waiting for worker to free up
                            owner.get().enqueuePending(1, rxMachineId, frame, stateId, expectedPR, expectedRP, handle, stateData);
                        } else {
                            if (owner.get().queueMode || owner.get().activeWorkers.isEmpty()) {
                                dispatch(owner.get(), 1, rxMachineId, frame, stateId, expectedPR, expectedRP, handle, stateData);
                            }
                        }
                    }
                    break;
                case 3:
                    //Check if we have anything pending, if so, send the first one that fits to a worker
                    key = msg.getData().getLong("MACHINEID");
                    int machineId = msg.getData().getInt("RXDEVICEID");
                    //remove worker from active list and add it to idle list
                    if (owner.get().activeWorkers.containsKey(key)) {
                        BaseMeshRequest pw = owner.get().activeWorkers.remove(key);
                        owner.get().idleWorkers.add(pw);
                    }

                    if (!owner.get().pendingRequests.isEmpty()) {
                        //check if one of them has room, if so
                        boolean found = false;
                        int i = 0;
                        // i tracks the loop position so remove(i) takes the matching entry. Type 2
                        // entries always qualify; type 1 entries only while no worker is active
                        // under the key computed from pr.key and pr.packet.
                        for (PendingRequest pr : owner.get().pendingRequests) {
                            if (pr.type == 1) {
                                if (!owner.get().activeWorkers.containsKey(owner.get().computeKey(pr.key, pr.packet))) {
                                    found = true;
                                    break;
                                }
                            } else if (pr.type == 2) {
                                found = true;
                                break;
                            }
                            i++;
                        }
                        if (found) {
                            // At most one pending request is dispatched per finished worker.
                            PendingRequest pr = owner.get().pendingRequests.remove(i);
                            dispatch(owner.get(), pr.type, pr.key, pr.packet, pr.stateId, pr.expected, pr.expectedRsp, pr.requestId, pr.stateData);
                        }
                    }
                    break;
                default: {
                    // Any other message code is forwarded with its data to replyHandler.
                    Message fwmsg = Message.obtain(owner.get().replyHandler, msg.what);
                    fwmsg.setData(msg.getData());
                    fwmsg.sendToTarget();
                    break;
                }

            }
            }

        }
    }

    /**
     * Holds the arguments of a request that could not be dispatched yet. key holds the rx machine
     * id passed to enqueuePending.
     */
    public class PendingRequest {
        public MeshFrame packet;
        public int type;
        public int key;
        public int stateId;
        public int expected; //expected processor response
        public int expectedRsp; //expected client response
        public int requestId;
        public Bundle stateData;

        public PendingRequest(int type, int key, MeshFrame packet, int stateId, int expected, int expectedRsp, int requestid, Bundle data) {
            this.type = type;
            this.key = key;
            this.packet = packet;
            this.stateId = stateId;
            this.expected = expected;
            this.expectedRsp = expectedRsp;
            this.requestId = requestid;
            if (data != null) {
                stateData = data;
            }
        }
    }
}
