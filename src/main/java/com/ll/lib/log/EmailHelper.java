/*
 * Sends log reports by SMTP over SSL to a list of developer addresses. Server and account settings
 * live in static fields shared by every instance, so setMailSettings and setMailSetup configure
 * all senders at once through a throwaway instance. Each send builds a fresh SmtpSender, which
 * copies those settings, assembles a multipart MIME message and logs in with the sender address
 * and sign. Sending errors are printed and swallowed, so callers never see them.
 */
package com.ll.lib.log;

import java.util.Date;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.activation.MailcapCommandMap;
import javax.mail.Authenticator;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import com.ll.lib.log.logger.LogUtils;

/**
 * 发送邮件任务类，任务执行与发送邮件配置参数分离
 */

public class EmailHelper {

    private static String host;
    private static String port;
    private static String sport;
    private static String senderAddress;
    private static String senderSign;
    private static String[] devEmails;

    /**
     * Checks only the address and recipient list; host, port and sign must also be set, or the
     * SmtpSender constructor throws NullPointerException.
     */
    public boolean isConfigured() {
        return senderAddress != null && devEmails != null;
    }

    /**
     * Writes static fields, so the new server applies to every EmailHelper and to each SmtpSender
     * created afterwards.
     */
    void setServer(String host, String port, String sport) {
        EmailHelper.host = host;
        EmailHelper.port = port;
        EmailHelper.sport = sport;
    }

    /**
     * The varargs array is stored as the same reference, so a caller that passes an array and
     * later changes it changes the recipients.
     */
    void setAccount(String mAddress, String mSign, String... mEmails) {
        senderAddress = mAddress;
        senderSign = mSign;
        devEmails = mEmails;
    }

    /** The mail server every sender uses (the settings the server sends the app). */
    public static void setMailSettings(String host, String port, String sport) {
        new EmailHelper().setServer(host, port, sport);
    }

    /** The sending account and the developers' addresses the reports go to. */
    public static void setMailSetup(String address, String sign, String... emails) {
        new EmailHelper().setAccount(address, sign, emails);
    }

    /**
     * Locks only this instance; the settings are static, so another EmailHelper can send at the
     * same moment. Null content sends nothing, and empty content reaches send, which returns false
     * without sending.
     */
    public synchronized void sendMail(String title, String content) {
        if (!this.isConfigured()) {
            return;
        }

        if (content != null) {
            SmtpSender sender = new SmtpSender(senderAddress, senderSign, devEmails);
            // The subject is the title, an underscore and the current time in LogUtils' format, so
            // "crash" becomes "crash_" followed by that time.
            sender.setSubject(title + "_" + LogUtils.getTimeFormat().format(System.currentTimeMillis()));
            sender.setBody(content);
            try {
                sender.send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same flow as sendMail, but the body is the fixed text "body" and each path is
     * added as an attachment; a null array sends nothing.
     */
    public void sendMailWithFiles(String title,String[] filePaths) {
        // 发送邮件
        synchronized (this) {
            if (!this.isConfigured()) {
                return;
            }
            if (filePaths != null) {
                SmtpSender sender = new SmtpSender(senderAddress, senderSign, devEmails);
                sender.setSubject(title + "_" + LogUtils.getTimeFormat().format(System.currentTimeMillis()));
                sender.setBody("body");
                try {
                    // An exception from attachFile ends the loop; files attached before it stay in
                    // the multipart, and the mail is still sent below.
                    for (String filePath : filePaths) {
                        sender.attachFile(filePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    sender.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 实现具体发送功能
     */
    private static class SmtpSender extends Authenticator {
        /**
         * 以下是发件人的配置信息
         */
        private String smtpHost = host;
        /**
         * These initializers copy the static server settings when each SmtpSender is created, so
         * later setServer calls do not change a sender that already exists.
         */
        private String smtpPort = port;
        private String smtpSocketPort = sport;
        private String username = "";
        private String password = "";
        // 以下是消息内容。
        private String fromAddress = "";
        private String subject = "";
        private String body = "";
        // 其他辅助属性
        private boolean debug = false;
        /**
         * With smtpAuth true, buildProperties turns on SMTP authentication, and the session then
         * asks getPasswordAuthentication for the login.
         */
        private boolean smtpAuth = true;
        /**
         * Each sender has its own multipart; attachments go in first, and send appends the text
         * part only when it runs.
         */
        private Multipart multipart = new MimeMultipart();
        private String[] recipients;

        /**
         * Each construction fetches the process-wide default command map, adds handlers for text,
         * multipart and message types, and installs it again, so JavaMail can write these content
         * types.
         */
        SmtpSender() {
            if (senderAddress == null
                    || senderSign == null
                    || devEmails == null
                    || host == null
                    || port == null) {
                throw new NullPointerException("EmailHelper2 配置未初始化完成");
            }

            // 注册各内容类型的处理器
            MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
            mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
            mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
            mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
            mc.addMailcap("multipart*//*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
            mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
            CommandMap.setDefaultCommandMap(mc);

        }

        /**
         * The account address is both the login name and the From address, and the sign is the
         * password; the subject stays "buglists" until setSubject is called.
         */
        SmtpSender(String username, String password, String[] recipientList) {
            this();
            this.subject = "buglists";
            this.username = username;
            this.fromAddress = this.username;
            this.password = password;
            this.recipients = recipientList;
        }

        /**
         * @param subject ，邮件主题
         */
        void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * 读取邮件内容body部分
         *
         * @param body ，邮件内容
         */
        void setBody(String body) {
            this.body = body;
        }

        /**
         * 发送邮件
         *
         * @return 邮件发送成功返回true
         * @throws Exception 邮件传输异常
         */
        boolean send() throws Exception {
            // 设置属性
            Properties props = buildProperties();
            // 属性配置不完整不能发送
            if (this.username.equals("")
                    || this.password.equals("")
                    || this.recipients.length <= 0
                    || this.fromAddress.equals("")
                    || this.subject.equals("")
                    || this.body.equals("")) {
                // If any required field is empty, send returns false without contacting the
                // server; buildProperties has already run by this point.
                return false;
            }
            // The sender is its own Authenticator, so the session gets its login from
            // getPasswordAuthentication.
            Session session = Session.getInstance(props, this);
            // 设置消息体
            MimeMessage msg = new MimeMessage(session);
            // 设置发信人
            msg.setFrom(new InternetAddress(this.fromAddress));
            // 设置收件人
            InternetAddress[] tos = new InternetAddress[this.recipients.length];
            // Each recipient string is parsed as an address; one malformed entry throws, and
            // nothing is sent.
            for (int i = 0; i < this.recipients.length; i++) {
                tos[i] = new InternetAddress(this.recipients[i]);
            }
            msg.setRecipients(MimeMessage.RecipientType.TO, tos);
            msg.setSubject(this.subject);
            // 设置信件内容
            msg.setSentDate(new Date());
            MimeBodyPart messageBodyPart = new MimeBodyPart();
            messageBodyPart.setText(this.body);
            // The text part is appended after any attachments that attachFile has already added.
            multipart.addBodyPart(messageBodyPart);
            msg.setContent(multipart);

            // 发送邮件
            Transport.send(msg);

            //没有异常，发送成功
            return true;
        }

        void attachFile(String filePath) throws Exception {
            MimeBodyPart messageBodyPart;
            FileDataSource fds;
            messageBodyPart = new MimeBodyPart();
            fds = new FileDataSource(filePath);
            messageBodyPart.setDataHandler(new DataHandler(fds));
            // The full path, not only the file name, becomes the attachment's name.
            messageBodyPart.setFileName(filePath);
            multipart.addBodyPart(messageBodyPart);
        }

        /**
         * 邮件发送类callback
         */
        @Override
        public PasswordAuthentication getPasswordAuthentication() {
            return new PasswordAuthentication(this.username, this.password);
        }

        /**
         * The socket factory entries open an SSL connection on the socket port, and fallback
         * "false" stops JavaMail from retrying over a plain connection. debug is always false, so
         * "mail.debug" is never set.
         */
        private Properties buildProperties() {
            Properties props = new Properties();
            props.put("mail.smtp.host", this.smtpHost);

            if (this.debug) {
                props.put("mail.debug", "true");
            }
            if (this.smtpAuth) {
                props.put("mail.smtp.auth", "true");
            }

            props.put("mail.smtp.port", this.smtpPort);
            props.put("mail.smtp.socketFactory.port", this.smtpSocketPort);
            props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            props.put("mail.smtp.socketFactory.fallback", "false");

            return props;
        }
    }
}
