/*
 * Stand-in for the push server, which cannot be had here. It listens on 127.0.0.1:8080 and
 * speaks the push client's framing (label, type and length as 4-byte big-endian ints, then a
 * protobuf-lite body of com.pelvania.c2u.message.Protocol): it registers devices, signs them in,
 * binds and unbinds apps, answers heartbeats, sends messages given to it, and records the
 * acknowledgements. The app reaches it through its server_ip preference.
 * Standalone: run main, then type "send <appId> <json>" lines.
 */
package com.selvezo.stub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.pelvania.c2u.message.MessageBean;
import com.pelvania.c2u.message.MessageBeanFactory;
import com.pelvania.c2u.message.Protocol;
import com.pelvania.c2u.message.Protocol.MessageType;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer {
    public static final int PORT = 8080;

    /** Device id to key, for every device registered. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    /** App id to the client id it is bound under. */
    public final Map<String, String> bindings = new ConcurrentHashMap<>();
    /** The ids of the messages acknowledged, in order. */
    public final List<String> acks = new CopyOnWriteArrayList<>();
    /** Every packet type received, in order. */
    public final List<MessageType> received = new CopyOnWriteArrayList<>();

    private final Map<String, Connection> appConnections = new ConcurrentHashMap<>();
    private ServerSocket socket;

    public PushServer start() throws IOException {
        socket = new ServerSocket(PORT, 10, InetAddress.getByName("127.0.0.1"));
        socket.setReuseAddress(true);
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Connection c = new Connection(socket.accept());
                    new Thread(c::serve, "push-client").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "push-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() throws IOException {
        socket.close();
        for (Connection c : appConnections.values()) {
            c.close();
        }
    }

    /** Sends a message to the app bound under appId; false when no such app is connected. */
    public boolean send(String appId, String body) throws IOException {
        Connection c = appConnections.get(appId);
        if (c == null) {
            return false;
        }
        String id = UUID.randomUUID().toString();
        c.write(0, MessageType.MESSAGE, Protocol.Request.newBuilder().setName(id)
                .setPath(bindings.get(appId) + "." + appId + "@push").setQuery("").setBody(ByteString.copyFromUtf8(body))
                .setTimestamp(System.currentTimeMillis()).build());
        return true;
    }

    public static void main(String[] args) throws Exception {
        PushServer server = new PushServer().start();
        System.out.println("push stand-in on 127.0.0.1:" + PORT + "; type: send <appId> <json>");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] parts = line.split(" ", 3);
            if (parts.length == 3 && parts[0].equals("send")) {
                System.out.println(server.send(parts[1], parts[2]) ? "sent" : "no such app");
            }
        }
    }

    private class Connection {
        private final Socket client;
        private final OutputStream out;

        Connection(Socket client) throws IOException {
            this.client = client;
            this.out = client.getOutputStream();
        }

        void serve() {
            try (DataInputStream in = new DataInputStream(client.getInputStream())) {
                while (true) {
                    int label = in.readInt();
                    int type = in.readInt();
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    MessageBean bean = MessageBeanFactory.getInstance().parse(label, type, body);
                    if (bean != null) {
                        received.add(bean.type);
                        answer(bean);
                    }
                }
            } catch (IOException e) {
                close();
            }
        }

        private void answer(MessageBean bean) throws IOException {
            switch (bean.type) {
            case DEVICE_REGISTER: {
                String id = "dev-" + (devices.size() + 1);
                devices.put(id, UUID.randomUUID().toString());
                write(bean.label, MessageType.CREDENTIAL,
                        Protocol.Session.newBuilder().setDevice(id).setToken(devices.get(id)).build());
                break;
            }
            case AUTH: {
                Protocol.Session session = (Protocol.Session) bean.body;
                boolean known = session.getToken().equals(devices.get(session.getDevice()));
                write(bean.label, MessageType.RESPONSE, Protocol.Status.newBuilder().setMessage(known ? "ok" : "unknown").build());
                break;
            }
            case SERVICE_BIND: {
                Protocol.Config config = (Protocol.Config) bean.body;
                String clientId = config.hasValue() && !config.getValue().isEmpty() ? config.getValue()
                        : "cid" + (bindings.size() + 1);
                bindings.put(config.getKey(), clientId);
                appConnections.put(config.getKey(), this);
                write(bean.label, MessageType.SERVICE_BIND_UPDATE,
                        Protocol.Config.newBuilder().setKey(config.getKey()).setValue(clientId).build());
                break;
            }
            case SERVICE_UNBIND: {
                Protocol.Config config = (Protocol.Config) bean.body;
                bindings.remove(config.getKey());
                appConnections.remove(config.getKey());
                write(bean.label, MessageType.SERVICE_UNBIND, Protocol.Config.newBuilder().setKey(config.getKey()).build());
                break;
            }
            case HEARTBEAT:
                write(bean.label, MessageType.HEARTBEAT_RESPONSE,
                        Protocol.RetryPolicy.newBuilder().setAttempts(((Protocol.Timeout) bean.body).getSeconds()).build());
                break;
            case ACKNOWLEDGEMENT:
                acks.add(((Protocol.Credentials) bean.body).getName());
                write(bean.label, MessageType.RESPONSE, Protocol.Status.newBuilder().setMessage("ack").build());
                break;
            default:
                break;
            }
        }

        synchronized void write(int label, MessageType type, MessageLite body) throws IOException {
            out.write(new MessageBean(label, type, body).toBytes());
            out.flush();
        }

        void close() {
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
