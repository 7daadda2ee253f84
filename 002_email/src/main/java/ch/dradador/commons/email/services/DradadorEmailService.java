package ch.dradador.commons.email.services;

import ch.dradador.commons.email.helpers.EmailHelper;
import ch.dradador.commons.email.interfaces.EmailService;
import ch.dradador.commons.email.models.InternetAddressDto;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.mail.MessagingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.stereotype.Component;

@Component
public class DradadorEmailService implements EmailService {
    private static final Logger log = LoggerFactory.getLogger(DradadorEmailService.class);
    private final JavaMailSenderImpl mailer = new JavaMailSenderImpl();

    public DradadorEmailService(@Value("${ch.dradador.commons.email.password}") String credentialsPassword,
                               @Value("${ch.dradador.commons.email.username}") String credentialsUsername,
                               @Value("${ch.dradador.commons.email.host}") String hostName,
                               @Value("${ch.dradador.commons.email.port}") int hostPort) {
        mailer.setHost(hostName);
        mailer.setPassword(credentialsPassword);
        mailer.setPort(hostPort);
        mailer.setUsername(credentialsUsername);

        // These properties belong to this sender instance, so they take effect on every session it
        // opens afterwards.
        Properties props = mailer.getJavaMailProperties();
        props.put("mail.transport.protocol", "smtp");
        props.put("mail.smtp.auth", "true");
        // Implicit SSL and required STARTTLS are both switched on, so the configured port has to
        // work with this combination.
        props.put("mail.smtp.ssl.enable", "true");
        props.put("mail.smtp.starttls.enable", "true");
        props.put("mail.smtp.starttls.required", "true");
    }

    /**
     * Send a email with a HTML body to one recipient
     *
     * @param body      the Html body of the email
     * @param recipient the recipient
     * @param subject   the subject of the email
     */
    @Override
    public void sendEmailWithHtmlOnly(String body, InternetAddressDto recipient, String subject) throws MessagingException, UnsupportedEncodingException {
        // Wraps the single recipient so both overloads share one sending path. A null recipient is
        // still added to the list.
        List<InternetAddressDto> recipients = new LinkedList<>();
        recipients.add(recipient);
        sendEmailWithHtmlOnly(body, recipients, subject);
    }

    /**
     * Send a email with a HTML body to all recipients
     *
     * @param body       the Html body of the email
     * @param recipients the recipients
     * @param subject    the subject of the email
     */
    @Override
    public void sendEmailWithHtmlOnly(String body, List<InternetAddressDto> recipients, String subject) throws MessagingException, UnsupportedEncodingException {
        // The same sender, with its fixed host, credentials and properties, is reused for every
        // call on this service.
        EmailHelper.send(body, mailer, recipients, subject);
    }
}
