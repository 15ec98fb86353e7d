package com.example.managementsystem;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 通过SMTP发送验证码邮件。HOST、from、authenticCode 由调用者在发送前设置。
 */
public class SendmailUtil {
    public static String HOST;//SMTP服务器地址
    public static String from;//发送者的邮箱
    public static String authenticCode;//SMTP授权码

    private final MimeMessage message;

    public SendmailUtil(String to) throws MessagingException {
        // Falls back to the system properties, so mail.smtp.port and the other JavaMail settings
        // can be given to the JVM; the JVM's own properties are left as they are.
        Properties props = new Properties(System.getProperties());
        props.put("mail.smtp.host", HOST);
        props.put("mail.smtp.auth", "true");
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(from, authenticCode);
            }
        });
        message = new MimeMessage(session);
        message.setFrom(new InternetAddress(from));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
    }

    /**
     * 发送纯文本的验证码邮件，失败时抛出异常
     */
    public void sendTextEmail(String code) throws MessagingException {
        message.setSubject("注册验证码", "UTF-8");
        message.setText("您的验证码是：" + code, "UTF-8");
        Transport.send(message);
    }
}
