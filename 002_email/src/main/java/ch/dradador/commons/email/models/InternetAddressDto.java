package ch.dradador.commons.email.models;

/**
 * One recipient: the mail address and the display name shown beside it.
 */
public class InternetAddressDto {
    private final String email;
    private final String name;

    /**
     * Both values are stored as given, and neither is checked here.
     */
    public InternetAddressDto(String email, String name) {
        this.email = email;
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
