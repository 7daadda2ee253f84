package ch.dradador.commons.email.interfaces;

import ch.dradador.commons.email.models.InternetAddressDto;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.mail.MessagingException;

/**
 * Both overloads send HTML-only mail. The single-recipient form is the same as a list holding just
 * that recipient.
 */
public interface EmailService {
    /**
     * Send a email with a HTML body to one recipient
     *
     * @param body the Html body of the email
     * @param recipient the recipient
     * @param subject the subject of the email
     */
    void sendEmailWithHtmlOnly(String body, InternetAddressDto recipient, String subject) throws MessagingException, UnsupportedEncodingException;

    /**
     * Send a email with a HTML body to all recipients
     *
     * @param body the Html body of the email
     * @param recipients the recipients
     * @param subject the subject of the email
     */
    void sendEmailWithHtmlOnly(String body, List<InternetAddressDto> recipients, String subject) throws MessagingException, UnsupportedEncodingException;
}
