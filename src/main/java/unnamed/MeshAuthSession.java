/*
 * Runs the association handshake with a new mesh node as a table-driven state machine: each state
 * accepts only certain opcodes, and its handler updates shared fields, calls setState and returns
 * the next frame to send, or null. In the idle state, appearance and UUID beacons are only
 * reported. After an association response, both sides trade public keys in 8-byte parts, an ECDH
 * secret is derived on prime192v1, and each side proves the exchange with an 8-byte MAC over a
 * random nonce. The session then sends an encrypted device id and a two-part encrypted network
 * key. Progress, success, failure and cancel are reported to the Handler as Messages with integer
 * codes and Bundle extras.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.UUID;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.x9.ECNamedCurveTable;
import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.crypto.ec.CustomNamedCurves;
import org.spongycastle.jce.spec.ECNamedCurveParameterSpec;
import org.spongycastle.jce.spec.ECParameterSpec;
import org.spongycastle.jce.spec.ECPublicKeySpec;
import org.spongycastle.math.ec.ECCurve;
import org.spongycastle.math.ec.ECPoint;

public final class MeshAuthSession extends BaseMeshRequest {

    /**
     * Shared by every session and used only to fill the 8-byte nonce after the ECDH step.
     */
    public static final SecureRandom random = new SecureRandom();
    /**
     * Four node bytes taken from the association response. While this is null, onFailure and
     * onCancel skip the registry removal.
     */
    public byte[] uuid = null;
    /**
     * Read position in keyMaterial for buildKeyPacket. It moves by 8 per packet through 0, 8, …,
     * 40.
     */
    public int keyOffset = 0;
    /**
     * Number of peer key bytes stored so far. Divided by 8, it gives the sequence number the next
     * peer part must carry.
     */
    public int publicKeyOffset = 0;
    /**
     * partCount is the number of 8-byte public key parts per side. It is 6 for auth types 0 and 1,
     * which makes 48 bytes.
     */
    public byte authType, partCount = 0;
    /**
     * Our public key, each half reversed: the first half at 0..23 and the last half at 24..47. It
     * is sent in parts and also feeds the sessionKey MAC.
     */
    public byte[] keyMaterial = new byte[48];
    /**
     * Receives peer key bytes 24..47, which are parts 3 to 5.
     */
    public byte[] peerKeyLast = new byte[24];
    /**
     * Receives peer key bytes 0..23, which are parts 0 to 2.
     */
    public byte[] peerKeyFirst = new byte[24];
    public byte[] ecdhSecret, encDeviceId, encNetworkKey;
    /**
     * sequence counts outgoing parts and is shared by both packet builders. remoteConfirm holds
     * the peer's MAC until DeviceIdHandler checks it.
     */
    public byte sequence = 0, remoteConfirm[], nonce[];
    public int deviceId;
    public byte[] sessionKey;
    /**
     * Looked up by node hash in the registry, with 0 when absent. It goes into both MACs, plus a
     * flag byte telling whether it is nonzero.
     */
    public long peerId = 0;
    /**
     * hasDeviceId is true once an id was taken from the factory counter, so failure or cancel
     * gives it back. legacyMode drops the prefix, auth type and flag bytes from both MAC inputs.
     */
    public boolean hasDeviceId = false, legacyMode = false;


    /**
     * Builds the state tables once. Each handler is one shared instance, registered under the
     * state that expects its opcode.
     */
    public MeshAuthSession(int type, long timeout, Handler handler) {
        super(0x02, type, timeout, handler);
        nonce = new byte[8];

        final CommandHandler handleUUID = new UuidHandler();
        final CommandHandler handleAppearance = new AppearanceHandler();
        final CommandHandler handleAssocResponse = new AssocResponseHandler();
        final CommandHandler handlePublicKey = new PublicKeyHandler();
        final CommandHandler handleConfirm = new ConfirmHandler();
        final CommandHandler handleDeviceId = new DeviceIdHandler();
        final CommandHandler handleIdDistAck = new IdDistAckHandler();
        final CommandHandler handleKeyDistributeAck = new KeyDistributeAckHandler();

        // Each state accepts only the listed opcodes; every state except IDLE uses the request
        // timeout.
        CommandTable table = addState(2, "MASP:IDLE");
        // Idle handlers only report beacons and end the request; they never move to another state.
        table.addHandler((byte) 0, handleAppearance);
        table.addHandler((byte) 1, handleUUID);

        table = addState(3, "MASP:STATE_ASSOC_REQUEST_SENT");
        table.addHandler((byte) 3, handleAssocResponse);
        table.enableTimeout();

        table = addState(4, "MASP:STATE_PUB_KEY_REQUEST_SENT");
        table.addHandler((byte) 5, handlePublicKey);
        table.enableTimeout();

        table = addState(5, "MASP:STATE_CONFIRM_REQUEST_SENT");
        table.addHandler((byte) 7, handleConfirm);
        table.enableTimeout();

        table = addState(6, "MASP:STATE_RANDOM_REQUEST_SENT");
        table.addHandler((byte) 9, handleDeviceId);
        table.enableTimeout();

        table = addState(7, "MASP:WAIT_ID_DIST_ACK");
        table.addHandler((byte) 11, handleIdDistAck);
        table.enableTimeout();

        table = addState(8, "MASP:STATE_KEY_DISTRIBUTE_SENT");
        table.addHandler((byte) 13, handleKeyDistributeAck);
        table.enableTimeout();
    }

    public static MeshFrame buildKeyPacket(MeshAuthSession session)
    {
        // Opcode 4 part of our public key: uuid at 1..4, sequence at 5, 8 key bytes at 6..13, and
        // a zero counter byte at 14.
        MeshFrame frame = new MeshFrame(3, 0x0F);
        frame.data[0] = 4;
        frame.putBytes(session.uuid, 0, 1, 4, false);
        frame.data[5] = session.sequence;
        System.arraycopy(session.keyMaterial, session.keyOffset, frame.data, 6, 8);
        frame.data[14] = 0;
        // Both counters advance after each build. A second call without a matching peer part would
        // send the next 8 bytes.
        session.sequence++;
        session.keyOffset += 8;
        return frame;
    }

    public static MeshFrame buildEncryptedKeyPacket(MeshAuthSession session)
    {
        // Opcode 12 part of the encrypted network key, laid out like buildKeyPacket.
        MeshFrame frame = new MeshFrame(0x03, 0x0F);
        frame.data[0] = 12;
        frame.putBytes(session.uuid, 0, 1, 4, false);
        frame.data[5] = session.sequence;
        // sequence 0 takes bytes 0..7 and sequence 1 takes bytes 8..15, so only two parts are ever
        // sent.
        frame.putBytes(session.encNetworkKey, session.sequence * 8, 6, 8, false);
        frame.data[14] = 0;
        // Steps 10 and 11 give 83% and 91% in sendProgress.
        session.sendProgress(session.sequence + 10, "Sending encrypted network key part " + (session.sequence + 1) + "/" + 2);
        session.sequence++;
        return frame;
    }

    @Override
    public int getOpcode(MeshFrame frame) {
        // The first payload byte selects the handler within the current state's table.
        return frame.data[0];
    }

    @Override
    public void onFailure() {
        final Bundle bundle = new Bundle();
        if (uuid != null)
        {
            // The four stored uuid bytes, read as an int, are the key under which the node is
            // removed from the registry.
            final int nodeId = ByteUtils.readInt(uuid, 0, 4, true);
            NodeRegistry.instance.removeNode(nodeId);
            bundle.putInt("UUIDHASH31", nodeId);
        }
        if (hasDeviceId)
        {
            // Only when PublicKeyHandler allocated an id in this attempt.
            MeshPacketFactory.instance.releaseDeviceId();
        }
        // Code 103 reports failure, tagged with this request's id.
        final Message msg = Message.obtain(handler, 103);
        bundle.putInt("MESHREQUESTID", this.requestId);
        msg.setData(bundle);
        msg.sendToTarget();


    }

    @Override
    public void restart(int meshId, long timeout) {
        super.restart(meshId, timeout);
        // A restarted attempt has not allocated an id yet, so a later failure or cancel must not
        // release one.
        hasDeviceId = false;
    }

    @Override
    public void onCancel() {
        final Bundle bundle = new Bundle();
        if (uuid != null)
        {
            final int nodeId = ByteUtils.readInt(uuid, 0, 4, true);
            NodeRegistry.instance.removeNode(nodeId);
        }
        if (hasDeviceId)
        {
            MeshPacketFactory.instance.releaseDeviceId();
        }

        // Code 224 reports cancellation. Unlike failure, the bundle carries no node hash.
        final Message msg = Message.obtain(handler, 224);
        bundle.putInt("MESHREQUESTID", requestId);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    @Override
    public void incrementSequence(MeshFrame frame) {
        //increments the trailing counter byte of the frame, chosen by its opcode
        int position = frame.data[0];
        // Maps each opcode to the index of the zero byte its frame ends with. For example, opcode
        // 10 frames are built with data[7]=0, so index 7 is bumped; opcode 6 and 8 frames end at
        // index 13.
        switch (position) {
            case 0:
                position = 1;
                break;
            case 2:
            case 4:
                position = 14;
                break;
            case 6:
            case 8:
                position = 13;
                break;
            case 10:
                position = 7;
                break;
            case 12:
                position = 14;
                break;
            default:
                // Unlisted opcodes bump byte 0, the opcode byte itself.
                position = 0;
                break;
        }

        frame.data[position]++;
    }

    public final void sendProgress(int step, String message)
    {
        // The integer division runs before ceil, so the result is truncated. For example, step 9
        // gives 900/12 = 75 and step 1 gives 8.
        final int percent = (int)Math.ceil((step*100)/12);
        Bundle bundle = new Bundle();
        Message msg = Message.obtain(handler, 217);
        bundle.putInt("PROGRESSINFO", percent);
        bundle.putString("PROGRESSMESSAGE", message);
        if (uuid != null & uuid.length >=4)
        {
            final int nodeId = ByteUtils.readInt(uuid, 0, 4, true);
            // Lets the receiver tie the progress to the node.
            bundle.putInt("UUIDHASH31", nodeId);
        }
        msg.setData(bundle);
        msg.sendToTarget();
    }

    public class AppearanceHandler extends CommandHandler {
        @Override
        public MeshFrame handle(MeshFrame frame, Bundle b) {
            // Byte layout: hash at 1..4, appearance at 5..7, and a 9-byte short name at 8..16.
            final int uuidHash = frame.getInt(1, 4, true);
            final byte[] appearance = frame.getBytes(5, 3, true);
            final byte[] shortname = frame.getBytes(8, 9, false);
            // A beacon completes this request; the result goes out as code 100.
            finish();
            final Bundle bundle = new Bundle();
            final Message msg = Message.obtain(handler, 100);
            bundle.putByteArray("APPEARANCE", appearance);
            bundle.putString("SHORTNAME", new String(shortname));
            bundle.putInt("UUIDHASH31", uuidHash);
            msg.setData(bundle);
            msg.sendToTarget();
            return null;
        }
    }

    public class UuidHandler extends CommandHandler {
        @Override
        public MeshFrame handle(MeshFrame frame, Bundle b) {
            // The same 16 bytes are read twice with opposite flags. One copy feeds the hash and
            // the other the UUID halves.
            final byte[] etiMACb = frame.getBytes(1, 16, false);
            final byte[] uuidb = frame.getBytes(1, 16, true);

            final int ttl = frame.ttl;
            final int hash31 = MeshCrypto.computeHash(etiMACb, false);
            // Bytes 0..7 form the most significant half of the UUID and bytes 8..15 the least.
            final long high64 = ByteUtils.readLong(uuidb, 0, 8, false);
            final long low64 = ByteUtils.readLong(uuidb, 8, 8, false);
            final ParcelUuid uuid = new ParcelUuid(new UUID(high64, low64));
            finish();
            final Bundle bundle = new Bundle();
            final Message msg = Message.obtain(handler, 101);
            bundle.putParcelable("UUID", uuid);
            bundle.putInt("UUIDHASH31", hash31);
            bundle.putInt("RSSI", frame.rssi);
            bundle.putInt("TTL", ttl);
            msg.setData(bundle);
            msg.sendToTarget();
            return null;
        }
    }

    public class KeyDistributeAckHandler extends CommandHandler {
        @Override
        public MeshFrame handle(MeshFrame frame, Bundle b) {
            // The ack must echo the part just sent, which is sequence-1. Other acks are dropped
            // without a reply.
            if (frame.data[5] != (sequence - 1))
                return null; //wrong sequence number
            else if (sequence == 2) {
                final int nodeId = ByteUtils.readInt(uuid, 0, 4, true);
                // The node leaves the registry on success as well as on failure.
                NodeRegistry.instance.removeNode(nodeId);

                finish();
                final Bundle bundle = new Bundle();
                // Code 102 reports success with the new device id.
                final Message msg = Message.obtain(handler, 102);
                bundle.putInt("UUIDHASH31", nodeId);
                bundle.putInt("DEVICEID", deviceId);
                bundle.putInt("MESHREQUESTID", requestId);
                msg.setData(bundle);
                msg.sendToTarget();
                return null;
            }

            //send the next encrypted network key part
            setState(8);
            // Arrives here only after part 0 was acked, so this sends part 1.
            return buildEncryptedKeyPacket(MeshAuthSession.this);
        }
    }

    public class IdDistAckHandler extends CommandHandler {
        @Override
        public MeshFrame handle(MeshFrame frame, Bundle b) {
            // Restarts the part counter, which the public key exchange left at 6.
            sequence = 0;
            setState(8);
            // Sends encrypted network key part 0.
            return buildEncryptedKeyPacket(MeshAuthSession.this);
        }
    }

    public class DeviceIdHandler extends CommandHandler {
        @Override
        public MeshFrame handle(MeshFrame frame, Bundle b) {
            byte[] calcMac = null, input;
            // Builds the input the peer must have MACed: its key halves and peerId. The layout
            // matches our own sessionKey input, with the peer key in place of keyMaterial.
            if (legacyMode) {
                int offset = 0;
                input = new byte[peerKeyLast.length + peerKeyFirst.length + 8];
                ByteUtils.copy(peerKeyFirst, 0, input, offset, peerKeyFirst.length, false);
                offset += peerKeyFirst.length;
                ByteUtils.copy(peerKeyLast, 0, input, offset, peerKeyLast.length, false);
                offset += peerKeyLast.length;
                // peerId fills the last 8 bytes, directly after the two 24-byte halves.
                ByteUtils.writeLong(peerId, input, input.length - 8, 8, true);
            } else {
                // The non-legacy layout adds the prefix, auth type and the peerId-present flag
                // before the key halves.
                input = new byte[NodeRegistry.macPrefix.length + 1 + 1 + peerKeyLast.length + peerKeyFirst.length + 8];
                int offset = 0;
                ByteUtils.copy(NodeRegistry.macPrefix, 0, input, offset, NodeRegistry.macPrefix.length, true);
                offset += NodeRegistry.macPrefix.length;
                input[offset] = authType; //auth type
                offset++;
                input[offset] = (byte)((peerId == 0) ? 0 : 1);
                offset++;
                ByteUtils.copy(peerKeyFirst, 0, input, offset, peerKeyFirst.length, false);
                offset += peerKeyFirst.length;
                ByteUtils.copy(peerKeyLast, 0, input, offset, peerKeyLast.length, false);
                offset += peerKeyLast.length;
                ByteUtils.writeLong(peerId, input, offset, 8, true); //peer id
            }

            // The peer's nonce, revealed only now, after its confirm value was stored.
            final byte[] nonce = frame.getBytes(5, 8, false);
            try {
                calcMac = MeshCrypto.computeMac(input, nonce, 8);
            } catch (InvalidKeyException ex) {
                onFailure();
                finish();
                return null;
            }

            // The peer proves it holds matching key material. A mismatch ends the session through
            // onFailure.
            if (Arrays.equals(remoteConfirm, calcMac)) {
                MeshFrame response = new MeshFrame(3, 8);
                response.data[0] = 10;
                response.putBytes(uuid, 0, 1, 4, false);
                // Opcode 10 frame: uuid at 1..4, the 2-byte encrypted id at 5..6, and the counter
                // at 7.
                response.putBytes(encDeviceId, 0, 5, 2, false);
                response.data[7] = 0;
                sendProgress(9, "Sending encrypted device id");
                setState(7);
                return response;
            }
            else
            {
                onFailure();
                finish();
                return null;
            }
        }
    }


    public class ConfirmHandler extends CommandHandler {
        @Override
        public MeshFrame handle(MeshFrame frame, Bundle b) {
            sendProgress(8, "Got confirm rsp");
            // Kept until the peer's nonce arrives in the opcode 9 frame.
            remoteConfirm = frame.getBytes(5, 8, false);
            MeshFrame response = new MeshFrame(3, 0x0E);
            response.data[0] = 8;
            response.putBytes(uuid, 0, 1, 4, false);
            // Reveals our nonce so the peer can check the sessionKey we sent earlier.
            response.putBytes(nonce, 0, 5, 8, false);
            response.data[13] = 0x00;
            setState(6);
            return response;
        }
    }

    public class PublicKeyHandler extends CommandHandler {
        @Override
        public MeshFrame handle(MeshFrame frame, Bundle b) {
            // The part number of this frame. It shadows the outgoing sequence field.
            final byte sequence = frame.data[5];
            ECParameterSpec spec = null;

            // An out-of-order or repeated part is ignored with no reply and no state change.
            if (sequence != (byte) (publicKeyOffset / 8)) {
                return null;
            } else {
                // Parts 0..2 land in peerKeyFirst and parts 3..5 in peerKeyLast, at offset minus
                // 24.
                if (publicKeyOffset < 24) {
                    System.arraycopy(frame.data, 6, peerKeyFirst, publicKeyOffset, 8);
                } else {
                    System.arraycopy(frame.data, 6, peerKeyLast, publicKeyOffset - 24, 8);
                }
                publicKeyOffset += 8;

            }

            // Parts 0 to 5 map to steps 2 to 7, which is 16% to 58%.
            sendProgress(1 + (sequence + 1), "Public key response received (" + (sequence + 1) + "/" + partCount + ")");

            // With partCount 6, the last part is sequence 5, after all 48 bytes arrived.
            if (sequence == (partCount - 1)) {

                // x comes from the last half and y from the first. Both are reversed into the
                // big-endian order that decodePoint reads.
                byte[] peerX = new byte[peerKeyLast.length];
                byte[] peerY = new byte[peerKeyFirst.length];
                System.arraycopy(peerKeyLast, 0, peerX, 0, peerX.length);
                System.arraycopy(peerKeyFirst, 0, peerY, 0, peerY.length);
                ByteUtils.reverse(peerX);
                ByteUtils.reverse(peerY);

                // The curve is tried by name and then by OID, first in the custom table and then
                // in the standard one.
                X9ECParameters parameters = CustomNamedCurves.getByName("prime192v1");
                if (parameters == null) {
                    try {
                        parameters = CustomNamedCurves.getByOID(new ASN1ObjectIdentifier("prime192v1"));
                    } catch (IllegalArgumentException ex) {}
                    if (parameters == null) {
                        parameters = ECNamedCurveTable.getByName("prime192v1");
                        if (parameters == null) {
                            try {
                                parameters = ECNamedCurveTable.getByOID(new ASN1ObjectIdentifier("prime192v1"));
                            } catch (IllegalArgumentException ex) {}
                        }
                    }
                }
                if (parameters != null) {
                    spec = new ECNamedCurveParameterSpec("prime192v1", parameters.getCurve(), parameters.getG(),
                            parameters.getN(), parameters.getH(), parameters.getSeed());
                }

                //decode the peer's compressed point and run ECDH with it
                byte[] secret = null;
                // Every failure breaks out of this block with secret still null, which leads to
                // the failure branch below.
                computeSecret:
                {
                    ECPoint point;
                    try {
                        // If no curve parameters were found, spec is null and this call throws
                        // inside the try, so it ends the same way.
                        ECCurve curve = spec.getCurve();
                        byte[] encoded = new byte[peerX.length + 1];
                        // A compressed point prefix is 2 for even y and 3 for odd y, taken from
                        // y's least significant byte. For example, y ending in 0x07 gives prefix
                        // 3.
                        encoded[0] = (byte) (peerY[peerY.length - 1] & 1);
                        encoded[0] += 2;
                        System.arraycopy(peerX, 0, encoded, 1, peerX.length);
                        point = curve.decodePoint(encoded);
                    } catch (RuntimeException ex) {
                        break computeSecret;
                    }
                    ECPublicKeySpec keySpec = new ECPublicKeySpec(point, spec);
                    PublicKey key;
                    try {
                        KeyFactory factory = KeyFactory.getInstance("ECDH", "SC");
                        key = factory.generatePublic(keySpec);
                    } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException ex) {
                        break computeSecret;
                    }
                    try {
                        // Uses the shared agreement object from MeshCrypto in a single final
                        // phase.
                        MeshCrypto.keyAgreement.doPhase(key, true);
                    } catch (InvalidKeyException | IllegalStateException ex) {
                        break computeSecret;
                    }
                    secret = MeshCrypto.keyAgreement.generateSecret();
                    // Reversed back to the byte order used for the peer key.
                    ByteUtils.reverse(secret);
                }
                ecdhSecret = secret;

                if (ecdhSecret != null) {
                    //allocate the next device id, skipping our own and 0
                    final MeshPacketFactory factory = MeshPacketFactory.instance;
                    int allocatedId;
                    // Locked so concurrent sessions don't take the same id. Our own id or 0 is
                    // skipped once: if the counter returns our own id 5, this session takes 6.
                    synchronized (factory) {
                        allocatedId = factory.deviceIdCounter.getAndIncrement();
                        if (allocatedId == (factory.getOwnDeviceId() & 0xffff)) {
                            allocatedId = factory.deviceIdCounter.getAndIncrement();
                        } else if (allocatedId == 0) {
                            allocatedId = factory.deviceIdCounter.getAndIncrement();
                        }
                    }
                    deviceId = allocatedId;
                    hasDeviceId = true;
                    byte[] devId = new byte[2];
                    // Packed little-endian, low byte first. Id 0x0102 becomes {0x02, 0x01}.
                    devId[1] = (byte) ((deviceId >> 8) & 0xFF); //high byte
                    devId[0] = (byte) (deviceId & 0xFF); //low byte

                    try {
                        // Both values are encrypted with the ECDH secret and sent only after the
                        // peer's MAC checks out.
                        encDeviceId = MeshCrypto.encrypt(devId, ecdhSecret, "DeviceID");
                        encNetworkKey = MeshCrypto.encrypt(MeshCrypto.getKey("NETKEY"), ecdhSecret, "NetworkKey");
                        // A fresh nonce for each session. It stays secret until ConfirmHandler
                        // sends it.
                        random.nextBytes(nonce);
                        byte[] input;
                        if (legacyMode) {
                            // Legacy input: our 48 key bytes followed by the 8-byte peerId.
                            input = new byte[keyMaterial.length + 8];
                            int offset = 0;
                            ByteUtils.copy(keyMaterial, 0, input, offset, keyMaterial.length, false);
                            offset += keyMaterial.length;
                            ByteUtils.writeLong(peerId, input, offset, 8, true); //peer id
                        } else {
                            input = new byte[NodeRegistry.macPrefix.length + 1 + 1 + keyMaterial.length + 8];
                            int offset = 0;
                            ByteUtils.copy(NodeRegistry.macPrefix, 0, input, offset, NodeRegistry.macPrefix.length, true);
                            offset += NodeRegistry.macPrefix.length;
                            input[offset] = authType; //auth type
                            offset++;
                            input[offset] = (byte)((peerId == 0) ? 0 : 1);
                            offset++;
                            ByteUtils.copy(keyMaterial, 0, input, offset, keyMaterial.length, false);
                            offset += keyMaterial.length;
                            ByteUtils.writeLong(peerId, input, offset, 8, true); //peer id
                        }

                        // An 8-byte commitment over our key material, keyed by the hidden nonce.
                        // The peer checks it once the nonce is revealed.
                        sessionKey = MeshCrypto.computeMac(input, nonce, 8);
                        // Opcode 6 frame: uuid at 1..4, sessionKey at 5..12, and the counter at
                        // 13.
                        MeshFrame response = new MeshFrame(3, 0x0E);
                        response.data[0] = 6;
                        response.putBytes(uuid, 0, 1, 4, false);
                        response.data[13] = 0x00;
                        response.putBytes(sessionKey, 0, 5, 8, false);
                        setState(5);
                        return response;
                    } catch (InvalidKeyException ex) {
                        onFailure();
                        finish();
                        return null;
                    }
                } else {
                    //cryptographic error
                    onFailure();
                    finish();
                    return null;
                }

            } else {
                setState(4);
                // Answers each peer part with our next part, so both sides step through the parts
                // together.
                return buildKeyPacket(MeshAuthSession.this);
            }
        }
    }

    public class AssocResponseHandler extends CommandHandler {
        @Override
        public MeshFrame handle(MeshFrame frame, Bundle b) {
            // Stored first so that onFailure, even on the paths below, can remove the node.
            uuid = frame.getBytes(1, 4, false);
            sendProgress(1, "Got association response");
            final int hashOfUuid = frame.getInt(1, 4, true);

            // A missing entry means no peer id, which is stored as 0.
            final Long storedPeerId = NodeRegistry.instance.peerIds.get(hashOfUuid);
            peerId = storedPeerId == null ? 0 : storedPeerId;

            byte authTypeRsp = frame.data[5];
            // Auth type 3 sets its fields but always ends in failure.
            if (authTypeRsp == 3) {
                partCount = 8;
                authType = 3;
                onFailure();
                finish();
                return null;
            } else if (authTypeRsp == 1 || authTypeRsp == 0)
            {
                // Types 0 and 1 both run auth type 1; type 0 only switches on the legacy MAC
                // layout.
                authType = 1;
                partCount = 6;
                if (authTypeRsp == 0) {
                    legacyMode = true;
                } else {
                    legacyMode = false;
                }
                // Our public key halves are reversed on copies, so the MeshCrypto arrays stay
                // unchanged.
                byte[] copy = new byte[MeshCrypto.publicKeyFirst.length];
                System.arraycopy(MeshCrypto.publicKeyFirst, 0, copy, 0, copy.length);
                ByteUtils.reverse(copy);
                System.arraycopy(copy, 0, keyMaterial, 0, 24); // public key first
                copy = new byte[MeshCrypto.publicKeyLast.length];
                System.arraycopy(MeshCrypto.publicKeyLast, 0, copy, 0, copy.length);
                ByteUtils.reverse(copy);
                System.arraycopy(copy, 0, keyMaterial, 24, 24); // public key last
                // All counters reset, so a repeated association response restarts the key exchange
                // at part 0.
                sequence = 0;
                keyOffset = 0;
                publicKeyOffset = 0;
                setState(4);
                // Sends part 0 and waits for the peer's part 0 in state 4.
                return buildKeyPacket(MeshAuthSession.this);

            } else {
                //unsupported auth type
                onFailure();
                finish();
                return null;
            }
        }
    }

}
