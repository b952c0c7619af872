/*
 * Signs, encrypts and exchanges short mesh frames, and holds an ECDH key pair for key agreement.
 * The constructor registers the two signing keys, creates a prime192v1 key pair, and stores the
 * pair, its KeyAgreement and the public coordinates in MeshKeys. sendLoop and receiveLoop drain
 * the two queues. An outgoing frame becomes data, an 8-byte signature and one mask byte, in at
 * most two 20-byte parts for BleAdvertiser. An incoming frame is dropped if its signature was seen
 * recently; otherwise it is checked against the NETKEY and then the MASPKEY signature and passed
 * to McpLayer or MaspLayer.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.KeyAgreement;

public final class EcdhMessenger {
    public static final EcdhMessenger INSTANCE = new EcdhMessenger();
    /**
     * Each queue holds at most 10 frames, and take() in the loops blocks while its queue is empty.
     */
    public ArrayBlockingQueue<MeshFrame> sendQueue = new ArrayBlockingQueue<>(10);
    public ArrayBlockingQueue<MeshFrame> receiveQueue = new ArrayBlockingQueue<>(10);
    public long timeoutMs = 500;
    public int maxRetries = 20;
    public AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Signatures of frames sent or received recently, in insertion order and capped at 100 by
     * rememberNonce; handleReceived drops a frame whose signature is already here.
     */
    public LinkedHashSet<Long> recentNonces = new LinkedHashSet<>(100);
    /**
     * Its low 8 bits become the last byte of every sent message, and handleReceived reads that
     * byte back as the retry value.
     */
    public int byteMask = 0xFF;
    /**
     * Takes received frames off the receive queue and verifies them until the thread is interrupted.
     */
    public Runnable receiveLoop = new Runnable() {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    handleReceived(EcdhMessenger.this.receiveQueue.take());
                } catch (InterruptedException e) {
                    // An interrupt while blocked in take() arrives as InterruptedException and
                    // ends the loop.
                    return;
                }
            }
        }
    };
    /**
     * Takes outgoing frames off the send queue and signs and sends them until the thread is interrupted.
     */
    public Runnable sendLoop = new Runnable() {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    handleSend(EcdhMessenger.this.sendQueue.take());
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    };

    public EcdhMessenger() {
        MeshKeys.register("MASPKEY", "", "\0MASP");
        try {
            MeshKeys.getKey("NETKEY");
        } catch (IndexOutOfBoundsException e) {
            // No network key stored yet, register the default one
            MeshKeys.register("NETKEY", "YOUR_NETKEY_HERE", "\0MCP");
        }
        // Prime 192 v1 is secp192r1 (SEC 2)
        ECGenParameterSpec params = new ECGenParameterSpec("prime192v1");
        KeyPairGenerator keyGen = null;
        try {
            // Create a Key Pair Generator to generate a Key Pair with the Elliptic Curve Diffie-Hellman algorithm
            keyGen = KeyPairGenerator.getInstance("ECDH", "SC");
        }
        catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        catch (NoSuchProviderException ex) {
            ex.printStackTrace();
        }
        // Initialize the Key Pair Generator
        try {
            keyGen.initialize(params, new SecureRandom());
        }
        catch (InvalidAlgorithmParameterException ex) {
            ex.printStackTrace();
        }
        // Generate the Key Pair
        MeshKeys.keyPair = keyGen.generateKeyPair();
        try {
            MeshKeys.keyAgreement = KeyAgreement.getInstance("ECDH", "SC");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
        }
        // Initialize the key agreement object with the private key
        try {
            MeshKeys.keyAgreement.init(MeshKeys.keyPair.getPrivate());
        } catch (InvalidKeyException e2) {
            e2.printStackTrace();
        }
        // The copies take X from the 24 bytes before the last 24 and Y from the last 24 bytes,
        // which is each coordinate's size on a 192-bit curve; for a 75-byte encoding, X starts at
        // 27 and Y at 51.
        byte[] l = MeshKeys.keyPair.getPublic().getEncoded();
        int Key_X_Start = l.length - 48;
        int Key_Y_Start = l.length - 24;
        System.arraycopy(l, Key_X_Start, MeshKeys.publicKeyX, 0, MeshKeys.publicKeyX.length);
        System.arraycopy(l, Key_Y_Start, MeshKeys.publicKeyY, 0, MeshKeys.publicKeyY.length);
    }

    /**
     * LinkedHashSet iterates in insertion order, so iterator().next() is the oldest signature.
     * When the set is full, the oldest entry is evicted even if the new value is already present;
     * add() then changes nothing and the set shrinks to 99.
     */
    public synchronized void rememberNonce(long signature) {
        if (this.recentNonces.size() >= 100) {
            this.recentNonces.remove(this.recentNonces.iterator().next());
            this.recentNonces.add(signature);
        } else {
            this.recentNonces.add(signature);
        }
    }

    public void handleReceived(MeshFrame meshFrame) {
        // A frame needs at least 10 bytes. For a 30-byte payload, the data is bytes 0 to 20, the
        // signature is bytes 21 to 28, and byte 29 is the retry byte.
        if (meshFrame.payload.length - 9 <= 0) {
            return;
        }
        // Get the data (without the 8-byte signature and the trailing byte)
        byte[] data = meshFrame.readBytes(0, meshFrame.payload.length - 9, false);
        // Read the signature as a long to use it as a nonce
        long nonce = meshFrame.readLong(data.length, 8, false);
        // The signature is recorded before it is verified, so a repeat with the same signature is
        // skipped while it stays among the last 100, whether or not the first copy verified.
        synchronized (this) {
            if (this.recentNonces.contains(nonce)) {
                return;
            }
        }
        this.rememberNonce(nonce);
        byte[] signature = meshFrame.readBytes(data.length, 8, false);
        int retry = meshFrame.payload[data.length + 8];
        // The signature is recomputed with NETKEY over the still-encrypted data. Only on a match
        // is the data decrypted in place and delivered as a type 4 frame.
        byte[] mcpSig = MeshKeys.sign("NETKEY", data);
        if (mcpSig != null && Arrays.equals(signature, mcpSig)) {
            try {
                // Run the MCP data through the network key cipher in place
                System.arraycopy(NetCipher.crypt(data, MeshKeys.getKey("NETKEY"), false), 0, data, 0, data.length);
            }
            catch (CryptoException e) {
                return;
            }
            McpLayer.INSTANCE.deliver(new MeshFrame(4, data, meshFrame.origin, (byte) retry, meshFrame.target));
            return;
        }
        // A frame that does not match NETKEY is tried against MASPKEY and delivered as type 3
        // after the MaspLayer transform. A frame that matches neither is dropped, but its
        // signature stays remembered.
        byte[] maspSig = MeshKeys.sign("MASPKEY", data);
        if (maspSig != null && Arrays.equals(signature, maspSig)) {
            MaspLayer.INSTANCE.transform(data);
            MaspLayer.INSTANCE.deliver(new MeshFrame(3, data, meshFrame.origin, (byte) retry, meshFrame.target));
        }
    }

    /**
     * Only types 3 and 4 produce msgdata; any other type, or a CryptoException while encrypting,
     * leaves it null and nothing is sent.
     */
    public void handleSend(MeshFrame meshFrame) {
        byte byteMask = (byte) (0xFF & this.byteMask);
        byte[] msgdata = null;
        byte[] signature = null;
        switch (meshFrame.type) {
            case 3: {
                byte[] encoded = meshFrame.encode();
                msgdata = new byte[encoded.length];
                System.arraycopy(encoded, 0, msgdata, 0, encoded.length);
                MaspLayer.INSTANCE.transform(msgdata);
                signature = MeshKeys.sign("MASPKEY", msgdata);
                break;
            }
            case 4: {
                try {
                    // A type 4 frame is encrypted first, and the signature covers the ciphertext,
                    // which is what handleReceived checks before decrypting.
                    msgdata = NetCipher.crypt(meshFrame.encode(), MeshKeys.getKey("NETKEY"), true);
                    signature = MeshKeys.sign("NETKEY", msgdata);
                } catch (CryptoException e) {
                }
                break;
            }
        }
        if (msgdata != null) {
            // The data is followed by 8 bytes of signature and one trailing mask byte
            byte[] message = new byte[msgdata.length + 8 + 1];
            // The frame's own signature goes into the same window that handleReceived checks for
            // repeats.
            rememberNonce(ByteUtils.toLong(signature, 0, 8, false));
            System.arraycopy(msgdata, 0, message, 0, msgdata.length);
            System.arraycopy(signature, 0, message, msgdata.length, 8);
            message[message.length - 1] = byteMask;
            // Messages that do not fit into two 20-byte parts are not sent
            if (message.length <= 40) {
                AdvertisePacket packet;
                if (message.length <= 20) {
                    packet = new AdvertisePacket(message, null);
                } else {
                    byte[] firstPart = new byte[20];
                    System.arraycopy(message, 0, firstPart, 0, 20);
                    int restLength = message.length - 20;
                    byte[] secondPart = new byte[restLength];
                    System.arraycopy(message, 20, secondPart, 0, restLength);
                    packet = new AdvertisePacket(firstPart, secondPart);
                }
                // If nothing is waiting, the packet is advertised at once and recorded as current;
                // otherwise it is queued behind the pending packets.
                if (BleAdvertiser.pendingPackets.peek() == null) {
                    BleAdvertiser.currentPacket = packet;
                    BleAdvertiser.advertise(packet);
                } else {
                    BleAdvertiser.pendingPackets.add(packet);
                }
            }
        }
    }
}
