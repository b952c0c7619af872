/*
 * Holds one mesh device companion that is serialized with Gson through its exposed fields and
 * stored by CompanionDao in the COMPANION table. A companion is built either from a MeshDevice,
 * copying its device id, uuid and uuid hash, or from a full database row. Name, group and camera
 * are filled in afterwards through setters. Two companions count as equal when their mesh ids
 * match or their non-null uuids match.
 */
package com.raldevia.kuna.models;

import com.google.gson.annotations.Expose;

public class Companion {
    @Expose
    private int meshId;

    @Expose
    private String uuid;

    @Expose
    private String name;

    @Expose
    private int meshGroupId;

    @Expose
    private String camera;

    private int uuidHash;

    /**
     * Database row key. It stays null until the first insert, which lets the DAO treat the
     * companion as new.
     */
    private Long id;

    public Companion() {
    }

    /**
     * Name, meshGroupId and camera keep their defaults of null, 0 and null, and id stays null
     * until the companion is inserted.
     */
    public Companion(MeshDevice meshDevice) {
        this.meshId = meshDevice.getDeviceId();
        this.uuid = meshDevice.getUuid();
        this.uuidHash = meshDevice.getUuidHash();
    }

    /**
     * Argument order follows the COMPANION column order that CompanionDao.readEntity reads.
     */
    public Companion(Long id, String uuid, int uuidHash, String name, int meshId, int meshGroupId, String camera) {
        this.id = id;
        this.uuid = uuid;
        this.uuidHash = uuidHash;
        this.name = name;
        this.meshId = meshId;
        this.meshGroupId = meshGroupId;
        this.camera = camera;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof Companion)) return false;

        Companion comp = (Companion) o;

        // A null uuid never matches, so such a companion is equal only when the mesh ids agree;
        // the uuid is only compared after the mesh id check fails.
        return getMeshId() == comp.getMeshId() || (getUuid() != null && getUuid().equals(comp.getUuid()));
    }

    public String getCamera() {
        return camera;
    }

    public Long getId() {
        return id;
    }

    public int getMeshGroupId() {
        return meshGroupId;
    }

    public int getMeshId() {
        return meshId;
    }

    public String getName() {
        return name;
    }

    // Local mesh ids are offset by 32768 from the server's ids
    public int getServerMeshId() {
        return meshId - 32768;
    }

    public String getUuid() {
        return uuid;
    }

    public int getUuidHash() {
        return uuidHash;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMeshGroupId(int meshGroupId) {
        this.meshGroupId = meshGroupId;
    }

    public void setMeshId(int meshId) {
        this.meshId = meshId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Adds the 32768 offset that getServerMeshId removes, and takes no argument. A server id of 5
     * becomes 32773, and getServerMeshId then returns 5 again. Calling it twice adds the offset
     * twice.
     */
    public void setServerMeshId() {
        this.meshId = meshId + 32768;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUuidHash(int uuidHash) {
        this.uuidHash = uuidHash;
    }
}
