/*
 * Data holder for a mesh network: its uuid, the seqMeshId and seqMeshGroupId values, kunaCount and
 * a list of Companion entries. Every field carries @Expose, so a Gson instance that honours that
 * annotation reads and writes all five.
 */
package com.raldevia.kuna.models;

import java.util.List;

import com.google.gson.annotations.Expose;

public class MeshNetwork{

	@Expose
	private List<Companion> companions;
	@Expose
	private int kunaCount;
	@Expose
	private int seqMeshGroupId;
	@Expose
	private int seqMeshId;
	@Expose
	private String uuid;


	public List<Companion> getCompanions() {
		return companions;
	}

	public int getKunaCount() {
		return kunaCount;
	}

	public int getSeqMeshGroupId() {
		return seqMeshGroupId;
	}

	public int getSeqMeshId() {
		return seqMeshId;
	}
	
	public String getUuid() {
		return uuid;
	}
	
	public void setCompanions(List<Companion> companions) {
		this.companions = companions;
	}
	
	public void setKunaCount(int kunaCount) {
		this.kunaCount = kunaCount;
	}
	
	public void setSeqMeshGroupId(int seqMeshGroupId) {
		this.seqMeshGroupId = seqMeshGroupId;
	}
	
	public void setSeqMeshId(int seqMeshId) {
		this.seqMeshId = seqMeshId;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
