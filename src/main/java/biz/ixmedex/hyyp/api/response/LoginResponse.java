/*
 * Holds the result of a login, a token and the signed-in user, as a graph of three Serializable
 * classes so the whole answer can be written and read back with Java serialization. Values are
 * fixed by the constructors and only read through getters, since there are no setters.
 */
package biz.ixmedex.hyyp.api.response;

import java.io.Serializable;

/**
 * The login answer kept by LocalStorageDao (Java serialization) for remember-me.
 */
public class LoginResponse implements Serializable {
    /**
     * Fixed at 1 so stored copies keep loading while the field layout stays compatible; changing
     * it makes objects stored earlier fail to read back.
     */
    static final long serialVersionUID = 1L;

    private String token;
    private UserEntity userEntity;

    public LoginResponse(String token, UserEntity userEntity) {
        this.token = token;
        this.userEntity = userEntity;
    }

    public String getToken() {
        return token;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    /**
     * Static nested, so it carries no reference to a LoginResponse and serializes on its own; it
     * must itself be Serializable for the outer object to serialize.
     */
    public static class UserEntity implements Serializable {
        static final long serialVersionUID = 1L;

        private Long id;
        private String email;
        private String siteOrdering;
        private UserData userData;

        public UserEntity(Long id, String email, String siteOrdering, UserData userData) {
            this.id = id;
            this.email = email;
            this.siteOrdering = siteOrdering;
            this.userData = userData;
        }

        public Long getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getSiteOrdering() {
            return siteOrdering;
        }

        public UserData getUserData() {
            return userData;
        }
    }

    /**
     * Reached through UserEntity.getUserData(); its id is kept apart from the UserEntity id.
     */
    public static class UserData implements Serializable {
        static final long serialVersionUID = 1L;

        private Long id;
        private String firstName;
        private String lastName;
        private String mobileNumber;
        private String vividId;

        public UserData(Long id, String firstName, String lastName, String mobileNumber, String vividId) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.mobileNumber = mobileNumber;
            this.vividId = vividId;
        }

        public Long getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getVividId() {
            return vividId;
        }
    }
}
