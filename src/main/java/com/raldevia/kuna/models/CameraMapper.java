package com.raldevia.kuna.models;

/**
 * Remembers which camera serial number answered at a network (Bluetooth) address during setup.
 * The address is unique, so a camera seen again at the same address replaces the old mapping.
 */
public class CameraMapper {

    /**
     * The id is boxed, so it stays null until one is given.
     */
    private Long id;

    private String address;

    private String serialNumber;

    public CameraMapper() {
    }

    public CameraMapper(final Long id) {
        this.id = id;
    }

    /**
     * Values are kept as given. Nothing here checks the address or serial number for null or
     * format.
     */
    public CameraMapper(final Long id, final String address, final String serialNumber) {
        this.id = id;
        this.address = address;
        this.serialNumber = serialNumber;
    }

    public Long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setSerialNumber(final String serialNumber) {
        this.serialNumber = serialNumber;
    }

}
