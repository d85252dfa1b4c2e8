/*
 * Plain holder of a camera's address, device login and P2P settings, kept as text and read and
 * written one field at a time through its accessors.
 */
package biz.ixmedex.hyyp.cctv.common;

/**
 * Connection details of one camera as set from JS. Every field stays null until it is set.
 */
public class Camera {
    /**
     * id and name have getters but no setters in this class.
     */
    private long id;
    private String name;
    private String manufacturer;
    private String ipAddress;
    /**
     * Ports are kept as text; the login modules' parsePort trims them and turns unparseable or
     * null text into 0.
     */
    private String port;
    /**
     * Kept as text, while the playback, download and preview modules take the channel as a 0-based
     * int.
     */
    private String channel;
    private String username;
    private String password;
    /**
     * Device serial; P2PLoginModule.startP2pService takes a serial of the same name to map that
     * device's port to a local port.
     */
    private String serial;
    private String p2pPort;
    /**
     * p2pUsername and p2pPassword sign in to the P2P server, separately from username and
     * password, which log in to the device.
     */
    private String p2pUsername;
    private String p2pPassword;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getP2pPort() {
        return p2pPort;
    }

    public void setP2pPort(String p2pPort) {
        this.p2pPort = p2pPort;
    }

    public String getP2pUsername() {
        return p2pUsername;
    }

    public void setP2pUsername(String p2pUsername) {
        this.p2pUsername = p2pUsername;
    }

    public String getP2pPassword() {
        return p2pPassword;
    }

    public void setP2pPassword(String p2pPassword) {
        this.p2pPassword = p2pPassword;
    }

    /**
     * The login chooses P2P from the P2P fields, so the flag is not kept.
     */
    public void setIsP2P(boolean isP2P) {
    }
}
