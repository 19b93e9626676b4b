/*
 * Works as a JUnit rule. before saves the JVM's default SSLContext and replaces it with one that
 * accepts any certificate, then starts GreenMail and adds the sender account. after stops the
 * server and restores the saved context. Tests get library mail settings aimed at this server from
 * settings, then call await, which polls the received messages and matches them against text, a
 * recursive flattening of each message.
 */
package com.ll.lib.log;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ll.lib.log.logger.model.DevEmailsModel;
import com.ll.lib.log.logger.model.SenderEmailModel;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;

import org.junit.rules.ExternalResource;

/**
 * SMTPS server on 127.0.0.1 (free port) that receives the log library's mail in tests, and the
 * mail settings that point the library at it. Its self-signed certificate is trusted while it
 * runs.
 */
final class LocalMail extends ExternalResource {
    static final String SENDER = "log-sender@mail.test";
    static final String SIGN = "sender-sign";
    static final String DEV = "dev@mail.test";

    /**
     * Port 0 with dynamicPort lets GreenMail pick a free port when it starts; settings reads it
     * back from the running server.
     */
    private final GreenMail server =
            new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS).dynamicPort());
    private SSLContext previous;

    @Override
    protected void before() throws Exception {
        // The current default is saved before it is replaced, so after can put it back.
        previous = SSLContext.getDefault();
        SSLContext trustAll = SSLContext.getInstance("TLS");
        trustAll.init(null, new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) { }
            public void checkServerTrusted(X509Certificate[] chain, String authType) { }
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        }}, null);
        // The context is set before the server starts so that clients building TLS sockets from
        // the default context accept the server's self-signed certificate.
        SSLContext.setDefault(trustAll);
        server.start();
        // The login and password are SENDER and SIGN, the same values settings gives the library
        // as its sender account.
        server.setUser(SENDER, SENDER, SIGN);
    }

    @Override
    protected void after() {
        server.stop();
        // The default context is restored after the server stops, so later tests in the JVM get
        // the normal certificate checks again.
        SSLContext.setDefault(previous);
    }

    /** The settings the app builds in BaseSystemConfig.createDefaultDevEmail, host set to here. */
    DevEmailsModel settings() {
        // Both port and sport get the one SMTPS port, since the server listens on nothing else.
        String port = String.valueOf(server.getSmtps().getPort());
        DevEmailsModel model = new DevEmailsModel();
        model.setHost("127.0.0.1");
        model.setPort(port);
        model.setSport(port);
        model.setDevEmails(new String[]{DEV});
        SenderEmailModel sender = new SenderEmailModel();
        sender.setSender(SENDER);
        sender.setSign(SIGN);
        model.setSenderEmails(Collections.singletonList(sender));
        return model;
    }

    /** Waits up to 10 s for a mail whose subject, text or attachments hold the text. */
    MimeMessage await(String text) throws Exception {
        // Checks every 50 ms, with the sleep in the loop's update clause, and throws once 10 s
        // have passed with no match.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (MimeMessage m : server.getReceivedMessages()) {
                // A message matches if the text appears in its subject or anywhere in its
                // flattened parts.
                if (m.getSubject().contains(text) || text(m).contains(text)) {
                    return m;
                }
            }
        }
        throw new AssertionError("no mail with " + text);
    }

    /** Text of all parts, attachments included, each preceded by its file name. */
    static String text(Part part) throws Exception {
        Object content = part.getContent();
        if (content instanceof Multipart) {
            Multipart multipart = (Multipart) content;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < multipart.getCount(); i++) {
                sb.append(text(multipart.getBodyPart(i)));
            }
            return sb.toString();
        }
        // An attachment's text is prefixed with its file name in brackets, so a test can match a
        // name and its content together, as in "full_0.txt]xxx".
        String name = part.getFileName() == null ? "" : "[" + part.getFileName() + "]";
        if (content instanceof InputStream) {
            // Attachment content arrives as a stream and is read fully as UTF-8.
            return name + new String(((InputStream) content).readAllBytes(), StandardCharsets.UTF_8);
        }
        // Other content, such as a text part's String, is appended through its string form.
        return name + content;
    }
}
