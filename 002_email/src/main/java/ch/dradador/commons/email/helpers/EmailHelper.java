/*
 * Builds one single-part HTML email with a fixed sender and UTF-8 encoding, addresses it to every
 * given recipient, then hands it to the caller's JavaMailSender.
 */
package ch.dradador.commons.email.helpers;

import ch.dradador.commons.email.models.InternetAddressDto;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

public abstract class EmailHelper {
    public static void send(String body, JavaMailSender mailer, List<InternetAddressDto> recipients, String subject) throws UnsupportedEncodingException, MessagingException {
        final String CHARACTER_SET = StandardCharsets.UTF_8.name();
        MimeMessage message = mailer.createMimeMessage();
        // MULTIPART_MODE_NO keeps the message single-part, so no attachments or inline parts can
        // be added; the charset covers subject and body.
        MimeMessageHelper helper = new MimeMessageHelper(message, MimeMessageHelper.MULTIPART_MODE_NO, CHARACTER_SET);
        helper.setFrom(new InternetAddress("noreply@sender.example", "Example Sender"));
        helper.setSubject(subject);
        helper.setText(body, true);
        for (InternetAddressDto recipient : recipients) {
            // Each display name is encoded in the same UTF-8 charset; all recipients share the To
            // header, so each sees the others.
            helper.addTo(new InternetAddress(recipient.getEmail(), recipient.getName(), CHARACTER_SET));
        }
        mailer.send(message);
    }
}
