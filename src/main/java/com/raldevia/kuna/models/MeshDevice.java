/*
 * Plain holder for a mesh device's uuid, uuidHash, deviceId, rssi, name, companion flag and
 * association attempts, with an equals override defined in terms of deviceId and uuidHash.
 */
package com.raldevia.kuna.models;

public class MeshDevice {
	
	private int associationAttempts;
	private int deviceId;
	private boolean isCompanion;
	private String name;
	private int rssi;
	private String uuid;
	private int uuidHash;
	
	public MeshDevice() {}
	
	/**
	 * Sets only uuid, uuidHash and rssi. deviceId stays 0, which equals treats as unset.
	 */
	public MeshDevice(String inUuid, int inUuidHash, int inRssi) {
		uuid = inUuid;
		uuidHash = inUuidHash;
		rssi = inRssi;
	}

	@Override
	public boolean equals(Object object) {
		// Only deviceId and uuidHash take part in the comparison; name, uuid, rssi and the other
		// fields are ignored.
		boolean equal = false;

		if (this == object) {
			// It's me!
			equal = true;
		}
		else if (object instanceof MeshDevice) {
			MeshDevice that = (MeshDevice) object;
			// Two devices count as equal if either a set (non-zero) device id or the uuid hash matches.
			// hashCode is not overridden, so hash-based collections will not treat such devices as
			// duplicates.
			if ((this.getDeviceId() != 0 && this.getDeviceId() == that.getDeviceId()) || this.getUuidHash() == that.getUuidHash()) {
				equal = true;
			}
		}
		return equal;
	}
	
	public int getAssociationAttempts() {
		return associationAttempts;
	}
		
	public int getDeviceId() {
		return deviceId;
	}
	
	public String getName() {
		return name;
	}
	
	public int getRssi() {
		return rssi;
	}

	public int getServerMeshId() {
		// Shifts deviceId down by 32768, e.g. a deviceId of 32770 gives 2, and an unset deviceId
		// of 0 gives -32768.
		return deviceId - 32768;
	}
	
	public String getUuid() {
		return uuid;
	}

	public int getUuidHash() {
		return uuidHash;
	}

	public boolean isCompanion() {
		return isCompanion;
	}

	public void setAssociationAttempts(int newValue) {
		associationAttempts = newValue;
	}
	
	public void setDeviceId(int newValue) {
		deviceId = newValue;
	}
	
	public void setIsCompanion(boolean newValue) {
		isCompanion = newValue;
	}
	
	public void setName(String newValue) {
		name = newValue;
	}
	
	public void setRssi(int newValue) {
		rssi = newValue;
	}
	
	public void setUuid(String newValue) {
		uuid = newValue;
	}
	
	public void setUuidHash(int newValue) {
		uuidHash = newValue;
	}

}
