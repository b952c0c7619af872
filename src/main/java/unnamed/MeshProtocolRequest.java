/*
 * Drives a mesh request as a state machine. The constructor registers per-state command tables
 * that map received command bytes to inner handlers. Each handler parses an incoming MeshFrame,
 * posts its results to the request's Android Handler as a Message carrying MESHREQUESTID, and
 * returns either a reply frame or null. The handlers share two counters: dataOffset for outbound
 * stream chunks and receivedBytes for inbound ones, and resetTransfer clears both. Most handlers
 * read the device id at offset 3 and a 16-bit value at offset 8, and stream chunks put their
 * payload after a 10-byte header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;

public final class MeshProtocolRequest extends BaseMeshRequest {

	/**
	 * Offset into the outbound DATASTREAM of the chunk last sent. StreamSendHandler sets it, and
	 * StreamResetHandler and resetTransfer zero it.
	 */
	public int dataOffset;
	/**
	 * Count of inbound stream bytes accepted so far. StreamChunkHandler accepts only a chunk whose
	 * offset equals this count, and StreamOpenHandler compares the announced length against it.
	 */
	public int receivedBytes;

	public MeshProtocolRequest(int deviceId, long requestId, Handler handler) {
		super(2, deviceId, requestId, handler);

		StreamOpenHandler streamOpenHandler = new StreamOpenHandler();
		StreamChunkHandler streamChunkHandler = new StreamChunkHandler();
		StreamPacketHandler streamPacketHandler = new StreamPacketHandler();
		StreamSendHandler streamSendHandler = new StreamSendHandler();
		StreamResetHandler streamResetHandler = new StreamResetHandler();
		StreamDataHandler streamDataHandler = new StreamDataHandler();
		DeviceInfoHandler deviceInfoHandler = new DeviceInfoHandler();
		SensorValueHandler sensorValueHandler = new SensorValueHandler();
		ActuatorValueHandler actuatorValueHandler = new ActuatorValueHandler();
		ActuatorTypesHandler actuatorTypesHandler = new ActuatorTypesHandler();
		SensorTypesHandler sensorTypesHandler = new SensorTypesHandler();

		// The state 2 table handles commands 112, 115, 113 and 38. Handler instances are shared
		// between tables, and all of them read and write this request's fields.
		CommandTable idleTable = createTable(2, "MCP: IDLE");
		idleTable.addHandler((byte) 112, streamOpenHandler);

		idleTable.addHandler((byte) 115, streamPacketHandler);

		idleTable.addHandler((byte) 113, streamChunkHandler);

		idleTable.addHandler((byte) 38, sensorValueHandler);

		CommandTable streamSendTable = createTable(3,
				"MCP:DATASTREAM");
		streamSendTable
				.addHandler((byte) 114,
						streamSendHandler);
		// In state 3, any command other than 114 goes to StreamResetHandler, which rewinds
		// dataOffset.
		streamSendTable.defaultHandler = streamResetHandler;
		streamSendTable.finish();

		CommandTable finishSendTable = createTable(6,
				"MCP:FLUSH END");
		finishSendTable.addHandler((byte) 114,
				streamDataHandler);

		CommandTable deviceInfoTable = createTable(7,
				"MCP:CONFIG GET INFO", 210);
		deviceInfoTable.addHandler((byte) 12,
				deviceInfoHandler);

		CommandTable streamReceiveTable = createTable(4,
				"MCP: STREAM RX");
		streamReceiveTable
				.addHandler((byte) 112, streamOpenHandler);
		streamReceiveTable
				.addHandler((byte) 113, streamChunkHandler);
		streamReceiveTable.finish();

		// Each of the tables for states 8 to 11 accepts a single command byte.
		createTable(8,
				"MCP: WAIT SENSOR VALUE", 218).addHandler(
				(byte) 40, sensorValueHandler);

		createTable(10,
				"MCP: WAIT ACTUATOR VALUE", 222).addHandler(
				(byte) 52, actuatorValueHandler);

		createTable(9,
				"MCP: WAIT SENSOR TYPES", 219).addHandler(
				(byte) 33, actuatorTypesHandler);

		createTable(11,
				"MCP: WAIT ACTUATOR TYPES", 221).addHandler(
				(byte) 49, sensorTypesHandler);

	}

	public class SensorTypesHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			// type list starts at offset 8 and leaves out the last byte
			byte[] typeBytes = frame.readBytes(
					8,
					frame.bytes.length
							- 8
							- 1, false);
			// Each type takes two bytes, and an odd trailing byte is ignored; for example, 7 bytes
			// give 3 types.
			int numberOfTypes = typeBytes.length / 2;
			ArrayList<Integer> array = new ArrayList<Integer>();
			for (int i = 0; i < numberOfTypes; i++) {
				byte[] typeBuffer = Arrays.copyOfRange(typeBytes, i * 2, i * 2 + 2);
				int rawType = typeFromBytes(MeshProtocolRequest.this, typeBuffer);
				// typeFromBytes maps an out-of-range index to 0, and those entries are dropped.
				if (rawType != 0)
					array.add(StringUtils.normalizeType(rawType));
			}
			Bundle args = new Bundle();
			// Posts the list under the code this request is expecting, then finishes the request
			// without a reply frame.
			Message message = Message.obtain(handler, expectedMessage);
			args.putInt("MESHREQUESTID", requestId);
			args.putIntegerArrayList("TYPES", array);
			message.setData(args);
			message.sendToTarget();
			finish();
			return null;

		}

		public SensorTypesHandler() {

		}
	}

	public class ActuatorTypesHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			// type list starts at offset 8 and leaves out the last byte
			byte[] typeBytes = frame.readBytes(
					8,
					frame.bytes.length
							- 8
							- 1, false);
			// Parses the same two-byte layout as SensorTypesHandler.
			int numberOfTypes = typeBytes.length / 2;
			ArrayList<Integer> array = new ArrayList<Integer>();
			for (int i = 0; i < numberOfTypes; i++) {
				byte[] typeBuffer = Arrays.copyOfRange(typeBytes, i * 2, i * 2 + 2);
				int rawType = typeFromBytes(MeshProtocolRequest.this, typeBuffer);
				if (rawType != 0)
					array.add(StringUtils.normalizeType(rawType));
			}
			Bundle args = new Bundle();
			Message message = Message.obtain(handler, expectedMessage);
			args.putInt("MESHREQUESTID", requestId);
			args.putIntegerArrayList("TYPES", array);
			message.setData(args);
			message.sendToTarget();
			finish();
			return null;
		}

		public ActuatorTypesHandler() {

		}
	}

	public class ActuatorValueHandler extends CommandHandler {

		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			// Reads the 16-bit actuator type at offset 8 and the device id at offset 3, posts them
			// under the expected code and ends the request.
			int actuatorType = frame.readInt(8,
					2, true);
			int deviceId = frame.readInt(3,
					2, true);
			Bundle args = new Bundle();
			Message message = Message.obtain(handler, expectedMessage);
			args.putInt("DEVICEID", deviceId);
			args.putInt("MESHREQUESTID", requestId);
			args.putInt("TYPE", actuatorType);
			message.setData(args);
			message.sendToTarget();
			finish();
			return null;
		}

		public ActuatorValueHandler() {
		}
	}

	public class SensorValueHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			// Each sensor value is a 2-byte type followed by its payload, so the second value
			// starts at 8 + 2 + the first payload's length; a 2-byte first payload puts it at
			// offset 12.
			int offset = 8;
			SensorValue firstSensorValue = readSensorValue(MeshProtocolRequest.this, frame, offset);
			// A frame without a readable first value posts nothing, but the request is still
			// finished.
			if (firstSensorValue != null) {
				offset += 2 + firstSensorValue.bytes.length;
				SensorValue secondSensorValue = readSensorValue(MeshProtocolRequest.this, frame, offset);
				// This handler reads the device id from offset 5, not offset 3 as the others do.
				int deviceId = frame.readInt(5,
						2, true);
				Bundle args = new Bundle();
				// Always posted under code 218 rather than expectedMessage.
				Message message = Message.obtain(handler,
						218);
				args.putInt("MESHREQUESTID", requestId);
				args.putInt("DEVICEID", deviceId);
				args.putParcelable("SENSORVALUE1", firstSensorValue);
				if (secondSensorValue != null)
					args.putParcelable("SENSORVALUE2", secondSensorValue);
				message.setData(args);
				message.sendToTarget();
			}
			finish();
			return null;
		}

		public SensorValueHandler() {
		}
	}

	public class DeviceInfoHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			int offset = 8;
			// The byte at offset 8 selects the layout of the data that follows from offset 9.
			byte type = frame.bytes[offset];

			Bundle args = new Bundle();
			offset += 1;
			args.putInt("MESHREQUESTID", requestId);
			args.putInt("DEVICEID",
					frame.readInt(3,
							2, true));
			args.putByte("DEVICEINFO", type);

			// Type 4 carries a 2-byte VID, a 2-byte PID and a 4-byte version at offsets 9, 11 and
			// 13. Type 5 carries a 3-byte value, and any other type an 8-byte value.
			if (type == 4) {
				byte[] vidInfo = frame.readBytes(offset,
						2, true);
				offset += 2;
				byte[] pidInfo = frame
						.readBytes(offset,
								2,
								true);
				offset += 2;
				byte[] versionInfo = frame
						.readBytes(offset,
								4,
								true);
				args.putByteArray("VIDINFORMATION", vidInfo);
				args.putByteArray("PIDINFORMATION", pidInfo);
				args.putByteArray("VERSIONINFORMATION", versionInfo);
			} else if (type == 5) {
				args.putLong("DEVICEINFORMATION", frame.readLong(offset,
						3, true));
			} else {
				args.putLong("DEVICEINFORMATION", frame.readLong(offset,
						8, true));
			}
			finish();
			Message message = Message.obtain(handler, expectedMessage);
			message.setData(args);
			message.sendToTarget();
			return null;
		}

		public DeviceInfoHandler() {
		}
	}

	public class StreamDataHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			// The peer reports the length it received at offset 8. Only a match with the
			// DATASTREAM length reports the data and finishes the request; otherwise the frame is
			// ignored and the request stays open.
			int responseLength = frame.readInt(
					8,
					2, true);
			byte[] data = extra.getByteArray("DATASTREAM");

			if (data != null && data.length == responseLength) {
				finish();
				int deviceId = extra.getInt("DEVICEID");
				Message message = Message.obtain(handler, expectedMessage);
				Bundle args = new Bundle();
				args.putInt("MESHREQUESTID", requestId);
				args.putInt("DEVICEID", deviceId);
				args.putByteArray("DATA", data);
				message.setData(args);
				message.sendToTarget();
			}
			return null;
		}

		public StreamDataHandler() {
		}
	}

	public class StreamResetHandler extends ResultCallback2 {

		@Override
		public void onResult(Bundle result) {
			// Serves as the default handler of the send state: any unexpected command rewinds the
			// outbound offset and sets ready.
			dataOffset = 0;
			ready = true;

		}

		public StreamResetHandler() {

		}
	}

	// send packets until the whole stream is transferred
	public class StreamSendHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			// Without a DATASTREAM in the extras there is nothing to send, so the request ends.
			if (extra == null || !extra.containsKey("DATASTREAM")) {
				finish();
				return null;
			}
			MeshFrame response = null;
			byte[] data = extra.getByteArray("DATASTREAM");
			int deviceId = frame.readInt(3,
					2, true);
			// The peer's acknowledged offset picks the next chunk, so sending resumes from
			// wherever the peer stands.
			int offset = frame.readInt(8,
					2, true);
			if (offset < data.length) {
				dataOffset = offset;
				// A chunk carries at most 8 bytes. With 20 bytes and offset 16, 4 bytes go out in
				// a 14-byte frame, with the offset written at 8 and the data at 10.
				int bytesToSend = Math.min(data.length - dataOffset,
						8);
				MeshFrame packet = MeshPacketFactory.INSTANCE.createFrame(
						bytesToSend
								+ 10,
						(byte) 113,
						MeshPacketFactory.INSTANCE.nextSequence(),
						deviceId);
				packet.writeInt(dataOffset, 8,
						2, true);
				packet.writeBytes(data, dataOffset,
						10, bytesToSend,
						false);

				return packet;
			} else {
				// Once the peer has acknowledged the whole stream, a command-112 frame announces
				// the total length. The state moves to 6, where StreamDataHandler checks the 114
				// reply.
				response = MeshPacketFactory.INSTANCE.createFrame(
						10,
						(byte) 112,
						MeshPacketFactory.INSTANCE.nextSequence(),
						deviceId);
				response.writeInt(extra.getByteArray("DATASTREAM").length,
						8,
						2, true);
				setState(6);
				return response;
			}
		}
	}

	public final class StreamPacketHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			// Everything after the 8-byte header is payload, delivered in one message under code
			// 215.
			int count = frame.bytes.length
					- 8;

			byte[] data = frame.readBytes(
					8, count, false);
			int deviceId = frame.readInt(3,
					2, true);
			Message message = Message.obtain(handler,
					215);
			Bundle args = new Bundle();
			args.putByteArray("DATA", data);
			args.putInt("DEVICEID", deviceId);
			args.putInt("MESHREQUESTID", requestId);
			message.setData(args);
			message.sendToTarget();
			finish();
			return null;

		}

	}

	public final class StreamChunkHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra)
		{
			int offset = frame.readInt(8,
						2, true);
			int deviceId = frame.readInt(3,
					2, true);
			// Only an in-order chunk is accepted, but the reply still acknowledges receivedBytes
			// so the sender resends from there. For example, with 16 bytes received, a chunk at
			// offset 8 is dropped and 16 is acknowledged.
			if (offset == receivedBytes) {
					byte[] data = frame.readBytes(10,
							frame.bytes.length - 10,
							false);
					Message message = Message.obtain(handler,
							214);
					Bundle args = new Bundle();
					receivedBytes += data.length;
					args.putByteArray("DATA", data);
					args.putInt("DATASQN", offset);
					args.putInt("MESHREQUESTID", requestId);
					args.putInt("DEVICEID", deviceId);
					message.setData(args);
					message.sendToTarget();
			}
			MeshFrame responsePacket = MeshPacketFactory.INSTANCE.createFrame(
							10,
							(byte) 114,
							MeshPacketFactory.INSTANCE.nextSequence(),
							deviceId);
				responsePacket.writeInt(receivedBytes,
							8,
							2, true);

			return responsePacket;

		}

	}

	public final class StreamOpenHandler extends CommandHandler {
		@Override
		public MeshFrame handle(MeshFrame frame, Bundle extra) {
			// The 16-bit value at offset 8 is the stream length the peer announces, and the
			// command-114 reply echoes it back.
			int length = frame.readInt(8,
					2, true);
			int deviceId = frame.readInt(3,
					2, true);
			MeshFrame openResponse = MeshPacketFactory.INSTANCE.createFrame(
					10,
					(byte) 114,
					MeshPacketFactory.INSTANCE.nextSequence(),
					deviceId);
			openResponse.writeInt(length, 8,
					2, true);

			// A zero length, or one below what was already received, moves the request to state 4
			// and sets receivedBytes to that length.
			if (length == 0 || length < receivedBytes) {
				setState(4);
				receivedBytes = length;
				return openResponse;
			} else if (receivedBytes == length) {
				finish();
				Message message = Message.obtain(handler,
						216);
				Bundle args = new Bundle();
				args.putInt("MESHREQUESTID", requestId);
				args.putInt("DEVICEID", deviceId);
				args.putInt("DATALENGTH", length);
				message.setData(args);
				message.sendToTarget();
				return openResponse;
			} else {
				finish();
				return null;
			}
		}

	}

	public static int typeFromBytes(MeshProtocolRequest meshProtocolRequest,
			byte[] data) {
		// Combines two bytes, low byte first. The high byte keeps its sign, so a set top bit gives
		// a negative index, which maps to 0 just like an index past TypeTable. For example, {0x05,
		// 0x01} gives 261.
		int index = data[1] << 8
				| data[0] & 0xff;
		if (index < 0 || index >= TypeTable.table().length)
			return 0;
		return TypeTable.table()[index];
	}

	public static SensorValue readSensorValue(MeshProtocolRequest meshProtocolRequest, MeshFrame frame, int offset) {
			byte[] bytes = frame.bytes;
			int valueOffset = offset + 2;
			// The 2-byte type must fit in the frame. Types 1 and 3 then need two more bytes and
			// divide a signed 16-bit value by 32, so 80 gives 2.5. Any other type, or a short
			// frame, gives null.
			if (bytes.length >= valueOffset) {
				int valueType = ByteUtils.readInt(bytes, offset, 2, true);
				if (1 == valueType) {
					if (frame.bytes.length >= valueOffset + 2) {
						short v = frame.readShort(valueOffset, 2, true);
						return new FixedPointFloatBytes((float) (v / 32.0));
					}
				} else if (3 == valueType && frame.bytes.length >= valueOffset + 2) {
					short unscaledValue = frame.readShort(valueOffset, 2, true);
					return new ScaledValue((float) (unscaledValue / 32.0));
				}
			}
			return null;
	}

	@Override
	public int getCommand(MeshFrame response) {
		// bytes[7] is a signed byte, so commands it holds as negative have bit 0x80 set. Other
		// commands are returned as is; for example, 0x72 gives 114.
		int rawCommand = response.bytes[7];
		// high bit set: the command spans two bytes
		if ((rawCommand & 0x80) == 0x80) {
			return (int) response.readInt(
					7,
					2,
					false);
		}
		return rawCommand;

	}

	@Override
	public void sendExpectedMessage() {
		// In state 1, the expected code is looked up in ParcelRegistry by expectedTypeIndex; in
		// any other state, expectedMessage is used. Either way it goes out under code 201 with the
		// device and request ids.
		if (this.state == 1) {
			int key = ParcelRegistry.registry.get(this.expectedTypeIndex).keyCode;
			Bundle args2 = new Bundle();
			Message message2 = Message.obtain(handler,
					201);
			args2.putInt("EXPECTEDMESSAGE", key);
			args2.putInt("DEVICEID", this.deviceId);
			args2.putInt("MESHREQUESTID", this.requestId);
			message2.setData(args2);
			message2.sendToTarget();
		} else {
			Bundle args = new Bundle();
			Message message = Message.obtain(handler,
					201);
			args.putInt("EXPECTEDMESSAGE", this.expectedMessage);
			args.putInt("DEVICEID", this.deviceId);
			args.putInt("MESHREQUESTID", this.requestId);
			message.setData(args);
			message.sendToTarget();
		}
	}

	@Override
	public void resetTransfer(int nodeId, long timeoutAt) {
		// Both stream counters are cleared after the base reset, so a new transfer starts from
		// offset 0.
		super.resetTransfer(nodeId, timeoutAt);
		dataOffset = 0;
		receivedBytes = 0;
	}

	@Override
	public void notifyFlushEnd() {
		Bundle data = new Bundle();
		// Reports the end of a flush under code 225, carrying only the request id.
		Message message = Message.obtain(handler,
				225);
		data.putInt("MESHREQUESTID", this.requestId);
		message.setData(data);
		message.sendToTarget();
	}

	@Override
	public void writeSequence(MeshFrame frame) {
		// Takes the next value of the factory's shared sequence counter, keeps its low 24 bits and
		// writes them into the frame's first 3 bytes; for example, 0x1000001 becomes 1.
		ByteUtils.writeLong(MeshPacketFactory.INSTANCE.sequence.incrementAndGet() & 0xffffffL,
				frame.bytes, 0, 3, true);
	}

}
