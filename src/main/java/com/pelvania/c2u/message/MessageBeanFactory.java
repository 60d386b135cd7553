/*
 * Singleton that turns a message type number and raw bytes into a MessageBean. It keeps a map from
 * each MessageType to a default protobuf instance, which acts as a parsing template. parse looks
 * up the template for the number, builds a message of that type from the bytes and wraps it with
 * its label. Unknown numbers, types with no template and malformed bytes produce null rather than
 * an exception. register can add or replace templates after construction.
 */
package com.pelvania.c2u.message;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.pelvania.c2u.message.Protocol.Config;
import com.pelvania.c2u.message.Protocol.Credentials;
import com.pelvania.c2u.message.Protocol.DeviceInfo;
import com.pelvania.c2u.message.Protocol.Envelope;
import com.pelvania.c2u.message.Protocol.MessageType;
import com.pelvania.c2u.message.Protocol.Request;
import com.pelvania.c2u.message.Protocol.RetryPolicy;
import com.pelvania.c2u.message.Protocol.Session;
import com.pelvania.c2u.message.Protocol.Status;
import com.pelvania.c2u.message.Protocol.Timeout;

import java.util.HashMap;
import java.util.Map;

public class MessageBeanFactory {

    private static final String TAG = "MessageBeanFactory";

    /**
     * Lazily created by getInstance.
     */
    private static MessageBeanFactory instance = null;

    /**
     * Filled by registerDefaults in the constructor; each value is a default instance whose
     * builder parses bodies of its key type.
     */
    private Map<MessageType, MessageLite> templates = null;

    /**
     * Constructor
     */
    private MessageBeanFactory() {
        registerDefaults();
    }

    public static MessageBeanFactory getInstance() {
        if (instance == null) {
            instance = new MessageBeanFactory();
        }
        return instance;
    }

    private void registerDefaults() {

        // The guard keeps a second call from replacing a map that may already hold custom
        // registrations.
        if (templates == null) {
            // One template can serve several types: CREDENTIAL and AUTH both parse as Session, and
            // the three service types all parse as Config.
            templates = new HashMap<MessageType, MessageLite>();
            // 心跳请求
            register(MessageType.HEARTBEAT_INIT, Envelope.getDefaultInstance());
            // 心跳
            register(MessageType.HEARTBEAT, Timeout.getDefaultInstance());
            // 心跳应答
            register(MessageType.HEARTBEAT_RESPONSE, RetryPolicy.getDefaultInstance());

            // 消息收发
            register(MessageType.MESSAGE, Request.getDefaultInstance());
            // 消息确认
            register(MessageType.ACKNOWLEDGEMENT, Credentials.getDefaultInstance());

            // 设备注册
            register(MessageType.DEVICE_REGISTER, DeviceInfo.getDefaultInstance());
            // 凭证
            register(MessageType.CREDENTIAL, Session.getDefaultInstance());

            // 认证请求
            register(MessageType.AUTH, Session.getDefaultInstance());

            // 服务绑定
            register(MessageType.SERVICE_BIND, Config.getDefaultInstance());
            // 服务解除
            register(MessageType.SERVICE_UNBIND, Config.getDefaultInstance());
            // 服务修改
            register(MessageType.SERVICE_BIND_UPDATE, Config.getDefaultInstance());
            // 响应
            register(MessageType.RESPONSE, Status.getDefaultInstance());
        }
    }

    /**
     * 根据消息类型解析二进制流
     *
     * @param label 标签
     * @param type Message 类型
     * @param data 二进制数据
     * @return MessageBean 对象，解析失败时为 null
     */
    public MessageBean parse(int label, int type, byte[] data) throws InvalidProtocolBufferException {
        // Stays null if any step below fails.
        MessageBean mb = null;
        try {
            MessageType messageType = MessageType.forNumber(type);
            // An unknown number gives a null type and no template, so the next line throws, and
            // the catch turns that into a null result.
            MessageLite msgTemplate = templates.get(messageType);
            // The whole data array is parsed as one message of the template's type.
            MessageLite message = msgTemplate.newBuilderForType().mergeFrom(data).build();

            // 构造 MessageBean
            mb = new MessageBean(label, messageType, message);
        } catch (Exception e) {
            // 解析失败时返回 null
        }

        // Every failure comes back as null rather than an exception, so callers must check the
        // result.
        return mb;
    }

    /**
     * put replaces any earlier template for the same type.
     */
    public void register(MessageType type, MessageLite template) {
        templates.put(type, template);
    }
}
