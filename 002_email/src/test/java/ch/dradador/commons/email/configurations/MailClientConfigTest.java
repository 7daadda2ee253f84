/*
 * Starts a GreenMail SMTPS server on a free port and points the mail configuration at it through
 * system properties. It then sends HTML mail through the EmailService bean of a Spring context
 * built from MailClientConfig. The server runs and the properties are set before the context is
 * built. The server is stopped in the finally block whether or not the asserts pass. The checks
 * cover recipients, a display name with non-ASCII letters, the subject, the HTML content type and
 * the body.
 */
package ch.dradador.commons.email.configurations;

import ch.dradador.commons.email.interfaces.EmailService;
import ch.dradador.commons.email.models.InternetAddressDto;

import com.icegreen.greenmail.util.DummySSLSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.security.Security;
import java.util.List;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mail.MailException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MailClientConfigTest {

    @Test
    void sendsHtmlMailOverSmtps() throws Exception {
        // GreenMail's certificate is self-signed; only this test JVM trusts it.
        Security.setProperty("ssl.SocketFactory.provider", DummySSLSocketFactory.class.getName());
        GreenMail greenMail = new GreenMail(ServerSetupTest.SMTPS.dynamicPort());
        greenMail.start();
        // This user name and password match the ones passed to the mail configuration below.
        greenMail.setUser("sender@example.com", "sender", "secret");
        System.setProperty("ch.dradador.commons.email.host", "127.0.0.1");
        // dynamicPort picks a free port, so the actual port is read back from the running server.
        System.setProperty("ch.dradador.commons.email.port", String.valueOf(greenMail.getSmtps().getPort()));
        System.setProperty("ch.dradador.commons.email.username", "sender");
        System.setProperty("ch.dradador.commons.email.password", "secret");
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(MailClientConfig.class)) {
            EmailService service = context.getBean(EmailService.class);
            InternetAddressDto zoe = new InternetAddressDto("zoe@example.com", "Zoë Müller");
            InternetAddressDto tom = new InternetAddressDto("tom@example.com", "Tom");

            service.sendEmailWithHtmlOnly("<p>Grüezi</p>", zoe, "Grüezi");
            // GreenMail stores one copy per recipient, so one mail to zoe plus one to zoe and tom
            // gives three received messages. The second and third are copies of the same
            // two-recipient message.
            service.sendEmailWithHtmlOnly("<p>Hallo</p>", List.of(zoe, tom), "Hallo");

            MimeMessage[] received = greenMail.getReceivedMessages();
            assertEquals(3, received.length);
            InternetAddress[] to = (InternetAddress[]) received[0].getRecipients(Message.RecipientType.TO);
            assertEquals("zoe@example.com", to[0].getAddress());
            // The display name with umlaut and diaeresis must survive encoding unchanged.
            assertEquals("Zoë Müller", to[0].getPersonal());
            assertEquals("Grüezi", received[0].getSubject());
            // Only HTML is sent, so the content type is text/html and the content reads back as
            // the plain HTML string.
            assertTrue(received[0].getContentType().startsWith("text/html"));
            assertEquals("<p>Grüezi</p>", received[0].getContent());
            assertEquals(2, received[1].getRecipients(Message.RecipientType.TO).length);
            // An empty recipient list is refused with a Spring MailException.
            assertThrows(MailException.class, () -> service.sendEmailWithHtmlOnly("<p>Hallo</p>", List.of(), "Hallo"));
        } finally {
            greenMail.stop();
        }
    }

}
