/*
 * Turns four configuration properties under ch.dradador.commons.email into an EmailService bean
 * backed by DradadorEmailService, which sets up its SMTP sender from them.
 */
package ch.dradador.commons.email.configurations;

import ch.dradador.commons.email.interfaces.EmailService;
import ch.dradador.commons.email.services.DradadorEmailService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan
public class MailClientConfig {
    private static final Logger log = LoggerFactory.getLogger(MailClientConfig.class);
    @Value("${ch.dradador.commons.email.password}")
    private String credentialsPassword;
    @Value("${ch.dradador.commons.email.username}")
    private String credentialsUsername;
    @Value("${ch.dradador.commons.email.host}")
    private String hostName;
    @Value("${ch.dradador.commons.email.port}")
    private Integer hostPort;

    @Bean
    public EmailService emailService() {
        // Arguments go in the constructor's order (password, username, host, port); hostPort is
        // unboxed to int here, so the port property must resolve to a whole number.
        return new DradadorEmailService(credentialsPassword, credentialsUsername, hostName, hostPort);
    }
}
