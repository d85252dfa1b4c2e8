package biz.ixmedex.hyyp.api.response.dto;

import java.io.Serializable;

/**
 * One named preference value of a user at a site, kept inside UserPrefs.
 */
public class UserPreference implements Serializable {
    static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "UserPreference{name='" + name + "', value='" + value + "'}";
    }
}
