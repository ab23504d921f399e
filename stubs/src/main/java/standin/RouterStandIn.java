/*
 * Stand-in for the SAGEM F@st 1200 router, a device we do not have.
 * It answers the HCP requests of the symevan library over UDP on 127.x.y.z:9000, from state kept in
 * memory: what a set stores, the matching get returns. Written from what the library sends and parses
 * (shared/hcp-protocol.md); it is not the router's firmware and it never binds outside 127.0.0.0/8.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RouterStandIn {

    public static final int HCP_PORT = 9000;
    public static final int RT_FIRMWARE_VERSION = 0x0c250818;
    public static final String L2_VERSION = "F@st1200 stand-in 1.0";
    static final int HEADER_SIZE = 24;

    final String mFactoryIP;
    final String mAdminPassword;
    private DatagramSocket mSocket;
    private String mBoundIP;
    private Thread mThread;
    private final Map<String, byte[]> mLastReplies = new LinkedHashMap<String, byte[]>() {
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
            return size() > 64;
        }
    };

    /** The ADSL line: a test sets it false to bring the line down. */
    public volatile boolean lineUp = true;

    // the router's state
    public final List<byte[]> users = new ArrayList<>();            // 68-byte AuthLS records
    public final List<Short> sessions = new ArrayList<>();
    private short mNextSession = 0x100;
    public final Map<Long, Integer> cmvs = new TreeMap<>();          // group << 32 | address << 16 | index
    public final List<byte[]> userCmvs = new ArrayList<>();          // 8 bytes: group, address, index, value
    public byte[] wan;                                               // 292-byte WanPvcInfo
    public final Map<String, byte[]> lan = new TreeMap<>();          // 116-byte IFConf per interface
    public final Map<String, byte[]> dhcp = new TreeMap<>();         // 452-byte DhcpInfo per interface
    public boolean dhcpRunning;
    public final Map<String, byte[]> natInterfaces = new TreeMap<>(); // 32-byte NATConf per interface
    public final List<byte[]> redirects = new ArrayList<>();         // 32-byte NATConf
    public byte[] dmz = new byte[8];
    public byte[] bridgeGroup;                                       // 202 bytes, null when no group
    public final List<byte[]> bridgePvcs = new ArrayList<>();        // 96 bytes
    public byte[] bridgeState = new byte[28];
    public final List<byte[]> l2Filters = new ArrayList<>();         // 88-byte policies, as added
    public final Map<Integer, byte[]> flashImages = new TreeMap<>(); // program type 4 / 5 -> committed image
    public final List<byte[]> flashCmvs = new ArrayList<>();         // 12-byte CMV entries
    private final Map<Integer, TreeMap<Integer, byte[]>> mFlashBlocks = new TreeMap<>();
    private byte[] mPendingCmvs;
    public long receivedPackets, sentPackets;

    public RouterStandIn(String address, String adminPassword) {
        if (!isLoopback(address)) {
            throw new IllegalArgumentException("the stand-in binds only inside 127.0.0.0/8: " + address);
        }
        mFactoryIP = address;
        mAdminPassword = adminPassword;
        factory();
    }

    public static void main(String[] args) throws Exception {
        RouterStandIn router = new RouterStandIn(System.getProperty("standin.address", "127.0.0.1"),
                System.getProperty("standin.adminPassword", "admin"));
        router.start();
        System.out.println("Router stand-in answering HCP on " + router.getAddress() + ":" + HCP_PORT);
        router.mThread.join();
    }

    public synchronized void start() throws SocketException {
        bind(mFactoryIP);
        mThread = new Thread("router stand-in") {
            public void run() {
                serve();
            }
        };
        mThread.setDaemon(true);
        mThread.start();
    }

    public void stop() throws InterruptedException {
        Thread t = mThread;
        mThread = null;
        mSocket.close();
        if (t != null) {
            t.join(2000);
        }
    }

    public String getAddress() {
        return mBoundIP;
    }

    private void bind(String ip) throws SocketException {
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        try {
            socket.bind(new InetSocketAddress(literal(ip), HCP_PORT));
        } catch (SocketException ex) {
            socket.close();
            throw ex;
        }
        if (mSocket != null) {
            mSocket.close();
        }
        mSocket = socket;
        mBoundIP = ip;
    }

    private void serve() {
        byte[] buf = new byte[2048];
        while (mThread != null) {
            DatagramPacket request = new DatagramPacket(buf, buf.length);
            try {
                mSocket.receive(request);
            } catch (IOException ex) {
                return; // stopped
            }
            byte[] req = Arrays.copyOf(request.getData(), request.getLength());
            if (req.length < HEADER_SIZE) {
                continue;
            }
            byte[] reply;
            synchronized (this) {
                receivedPackets++;
                String key = request.getSocketAddress() + "/" + Arrays.hashCode(req);
                reply = mLastReplies.get(key);
                if (reply == null) {
                    reply = answer(req);
                    mLastReplies.put(key, reply);
                }
                sentPackets++;
            }
            try {
                mSocket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (IOException ex) {
                System.out.println("stand-in: " + ex);
            }
            String eth0 = lanIP();
            if (!eth0.equals(mBoundIP) && isLoopback(eth0)) {
                try {
                    bind(eth0); // the router answers from its new LAN address
                } catch (SocketException ex) {
                    System.out.println("stand-in: cannot move to " + eth0 + ": " + ex);
                }
            }
        }
    }

    /** The reply to one request: its header with Ack 0, the error code, the session and the data. */
    synchronized byte[] answer(byte[] req) {
        ByteBuffer in = ByteBuffer.wrap(req);
        int cmd = req[14] & 0xff;
        int arg1 = req[15] & 0xff;
        int length = Math.max(0, Math.min(in.getShort(18), req.length - HEADER_SIZE));
        short session = in.getShort(22);
        byte[] data = Arrays.copyOfRange(req, HEADER_SIZE, HEADER_SIZE + length);
        Reply r = new Reply(session);
        try {
            handle(cmd, arg1, ByteBuffer.wrap(data), data, r);
        } catch (RuntimeException ex) {
            r.error(7); // INPUT_DATA_SIZE_INVALID: a request too short for its command
        }
        byte[] out = new byte[HEADER_SIZE + r.data.length];
        System.arraycopy(req, 0, out, 0, HEADER_SIZE);
        ByteBuffer o = ByteBuffer.wrap(out);
        out[13] = 0;
        o.putShort(18, (short) r.data.length);
        o.putShort(20, (short) r.error);
        o.putShort(22, r.session);
        System.arraycopy(r.data, 0, out, HEADER_SIZE, r.data.length);
        return out;
    }

    static class Reply {
        int error;
        short session;
        byte[] data = new byte[0];

        Reply(short session) {
            this.session = session;
        }

        void error(int code) {
            error = code;
        }

        void data(byte[] d) {
            data = d;
        }

        /** A copy of the stored record, or the code when there is none. */
        void record(byte[] rec, int missingCode) {
            if (rec == null) {
                error(missingCode);
            } else {
                data(rec.clone());
            }
        }
    }

    private void handle(int cmd, int arg1, ByteBuffer in, byte[] data, Reply r) {
        switch (cmd) {
            case 1: auth(arg1, in, data, r); break;
            case 2: adsl(arg1, in, data, r); break;
            case 3: wan(arg1, data, r); break;
            case 4: lan(arg1, in, data, r); break;
            case 5: statistics(arg1, r); break;
            case 6: dhcp(arg1, data, r); break;
            case 7: nat(arg1, in, data, r); break;
            case 8: utilities(arg1, in, data, r); break;
            case 13: bridge(arg1, in, data, r); break;
            default: r.error(5);
        }
    }

    // ---- 1: users and sessions

    private void auth(int arg1, ByteBuffer in, byte[] data, Reply r) {
        String name = arg1 == 7 || arg1 == 6 ? null : str(data, 4, 20);
        byte[] user = name == null ? null : findUser(name);
        switch (arg1) {
            case 1:
                if (user == null || !str(user, 24, 20).equals(str(data, 24, 20))) {
                    r.error(101);
                } else {
                    short id = mNextSession++;
                    if (mNextSession < 0x100) {
                        mNextSession = 0x100;
                    }
                    sessions.add(id);
                    r.session = id;
                }
                break;
            case 2:
                if (user != null) {
                    r.error(108);
                } else if (users.size() >= 14) {
                    r.error(107);
                } else {
                    byte[] rec = Arrays.copyOf(data, 68);
                    ByteBuffer.wrap(rec).putInt(0, users.size());
                    Arrays.fill(rec, 44, 64, (byte) 0);
                    users.add(rec);
                }
                break;
            case 5:
                if (user == null) {
                    r.error(116);
                } else if (!str(user, 24, 20).equals(str(data, 24, 20))) {
                    r.error(119);
                } else {
                    System.arraycopy(data, 44, user, 24, 20);
                }
                break;
            case 6: {
                int start = in.getShort(0), end = in.getShort(2);
                if (start < 0 || start >= users.size() || end < start) {
                    r.error(121);
                    break;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = start; i <= end && i < users.size(); i++) {
                    out.write(users.get(i), 0, 68);
                }
                r.data(out.toByteArray());
                break;
            }
            case 7:
                sessions.remove((Short) r.session);
                break;
            default:
                r.error(6);
        }
    }

    private byte[] findUser(String name) {
        for (byte[] u : users) {
            if (str(u, 4, 20).equals(name)) {
                return u;
            }
        }
        return null;
    }

    // ---- 2: ADSL

    private void adsl(int arg1, ByteBuffer in, byte[] data, Reply r) {
        switch (arg1) {
            case 1: {
                byte[] out = Arrays.copyOf(data, 34);
                if (in.getShort(0) == 2) {
                    long key = cmvKey(in.getShort(4), in.getShort(6), in.getShort(8));
                    if ((in.getShort(2) & 0x40) != 0) {
                        cmvs.put(key, in.getShort(10) & 0xffff);
                    }
                    Integer value = cmvs.get(key);
                    ByteBuffer.wrap(out).putShort(10, (short) (value == null ? 0 : value));
                }
                r.data(out);
                break;
            }
            case 2:
            case 4: {
                byte[] entry = Arrays.copyOf(data, 8);
                byte[] found = null;
                for (byte[] e : userCmvs) {
                    if (Arrays.equals(Arrays.copyOf(e, 6), Arrays.copyOf(entry, 6))) {
                        found = e;
                    }
                }
                if (arg1 == 4) {
                    if (found == null) {
                        r.error(206);
                    } else {
                        userCmvs.remove(found);
                    }
                } else if (found != null) {
                    r.error(207);
                } else if (userCmvs.size() >= 10) {
                    r.error(205);
                } else {
                    userCmvs.add(entry);
                }
                break;
            }
            case 3: {
                ByteBuffer out = ByteBuffer.allocate(2 + 8 * userCmvs.size());
                out.putShort((short) userCmvs.size());
                for (byte[] e : userCmvs) {
                    out.put(e);
                }
                r.data(out.array());
                break;
            }
            case 5:
                if (!lineUp) {
                    r.error(209);
                } else {
                    r.data(monitorRecord());
                }
                break;
            default:
                r.error(6);
        }
    }

    static long cmvKey(int group, int address, int index) {
        return ((long) group << 32) | ((address & 0xffffL) << 16) | (index & 0xffffL);
    }

    private byte[] monitorRecord() {
        ByteBuffer out = ByteBuffer.allocate(90);
        putStr(out, 0, "OPERATIONAL", 12);
        putStr(out, 12, "G.DMT", 12);
        out.putInt(24, 1024);
        putStr(out, 28, "INTERLEAVED", 12);
        out.putInt(40, 8128);
        putStr(out, 44, "INTERLEAVED", 12);
        out.putInt(56, 25);
        out.putInt(60, 14);
        out.putInt(64, 32);
        out.putInt(68, 28);
        out.putInt(72, 0);
        out.putInt(76, 0);
        out.putInt(80, RT_FIRMWARE_VERSION);
        out.putShort(88, (short) 3);
        return out.array();
    }

    // ---- 3: WAN

    private void wan(int arg1, byte[] data, Reply r) {
        if (arg1 == 1) {
            if (data.length != 292) {
                r.error(7);
            } else {
                wan = data.clone();
            }
        } else if (arg1 == 2) {
            r.record(wan, 301);
        } else {
            r.error(6);
        }
    }

    // ---- 4: LAN

    private void lan(int arg1, ByteBuffer in, byte[] data, Reply r) {
        byte[] conf = lan.get(str(data, 0, 16));
        if (conf == null || (arg1 != 1 && arg1 != 2)) {
            r.error(arg1 == 1 || arg1 == 2 ? 7 : 6);
        } else if (arg1 == 2) {
            r.data(conf.clone());
        } else {
            int mask = in.getShort(112);
            int[][] fields = { { 0x01, 18, 16 }, { 0x02, 56, 16 }, { 0x04, 72, 16 }, { 0x08, 88, 4 }, { 0x10, 92, 4 } };
            for (int[] f : fields) {
                if ((mask & f[0]) != 0) {
                    System.arraycopy(data, f[1], conf, f[1], f[2]);
                }
            }
        }
    }

    String lanIP() {
        return str(lan.get("eth0"), 18, 16);
    }

    // ---- 5: statistics, counted from the datagrams received and sent

    private void statistics(int arg1, Reply r) {
        int[] counters;
        switch (arg1) {
            case 5:
                counters = new int[30];
                counters[0] = (int) receivedPackets;   // total
                counters[14] = (int) receivedPackets;  // delivered
                counters[15] = (int) sentPackets;      // localout
                break;
            case 6:
                counters = new int[60];                // no TCP on the stand-in
                break;
            case 7:
                counters = new int[11];
                counters[0] = (int) receivedPackets;   // ipackets
                counters[9] = (int) sentPackets;       // opackets
                break;
            case 8:
                counters = new int[48];
                break;
            default:
                r.error(6);
                return;
        }
        ByteBuffer out = ByteBuffer.allocate(4 * counters.length);
        for (int c : counters) {
            out.putInt(c);
        }
        r.data(out.array());
    }

    // ---- 6: DHCP

    private void dhcp(int arg1, byte[] data, Reply r) {
        switch (arg1) {
            case 1:
                dhcp.put(str(data, 232, 20), Arrays.copyOf(data, 452));
                break;
            case 2:
                r.record(dhcp.get(str(data, 0, 20)), 601);
                break;
            case 3:
                r.record(factoryDhcp(str(data, 0, 20)), 2823);
                break;
            case 4: dhcpRunning = true; break;
            case 5: dhcpRunning = false; break;
            case 6: {
                int index = data[0] & 0xff;
                List<byte[]> subnets = new ArrayList<>(dhcp.values());
                if (index < subnets.size()) {
                    r.data(subnets.get(index).clone());
                }
                break;
            }
            case 7:
                break; // no client has a lease on the stand-in: the list ends at once
            case 12: {
                byte[] rec = new byte[452];
                ByteBuffer.wrap(rec).putShort(448, (short) (dhcpRunning ? 1 : 0));
                r.data(rec);
                break;
            }
            default:
                r.error(6);
        }
    }

    // ---- 7: NAT

    private void nat(int arg1, ByteBuffer in, byte[] data, Reply r) {
        switch (arg1) {
            case 1:
                r.record(natInterfaces.get(str(data, 0, 10)), 3101);
                break;
            case 2: {
                byte[] rec = natInterfaces.get(str(data, 0, 10));
                if (rec == null) {
                    r.error(3105);
                } else {
                    System.arraycopy(data, 10, rec, 10, 2);
                }
                break;
            }
            case 3:
                r.data(range(new ArrayList<>(natInterfaces.values()), in, 701, 731, r));
                break;
            case 4:
            case 5:
                if (arg1 == 4 && findRedirect(data) != null) {
                    r.error(3110);
                } else if (redirects.size() >= 32) {
                    r.error(arg1 == 4 ? 3111 : 3114);
                } else {
                    redirects.add(Arrays.copyOf(data, 32));
                }
                break;
            case 6:
                r.data(range(redirects, in, 702, 735, r));
                break;
            case 7: {
                byte[] rec = findRedirect(data);
                if (rec == null) {
                    r.error(3115);
                } else {
                    redirects.remove(rec);
                }
                break;
            }
            case 8: redirects.clear(); break;
            case 10: dmz = Arrays.copyOf(data, 8); break;
            case 11: r.data(dmz.clone()); break;
            case 12: r.data(count(natInterfaces.size())); break;
            case 13: r.data(count(redirects.size())); break;
            default: r.error(6);
        }
    }

    /** The redirect with the same public port and protocol; when both are 0, the same local address too. */
    private byte[] findRedirect(byte[] data) {
        boolean address = Arrays.equals(Arrays.copyOfRange(data, 28, 32), new byte[4]);
        for (byte[] rec : redirects) {
            if (Arrays.equals(Arrays.copyOfRange(rec, 28, 32), Arrays.copyOfRange(data, 28, 32))
                    && (!address || Arrays.equals(Arrays.copyOfRange(rec, 12, 16), Arrays.copyOfRange(data, 12, 16)))) {
                return rec;
            }
        }
        return null;
    }

    /** Entries start..end (two shorts of the request) of a list, or the error code when it is empty
     *  or, where startCode is not 0, when start lies past its end. */
    private static byte[] range(List<byte[]> list, ByteBuffer in, int emptyCode, int startCode, Reply r) {
        if (list.isEmpty() || startCode != 0 && in.getShort(0) >= list.size()) {
            r.error(list.isEmpty() ? emptyCode : startCode);
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = Math.max(0, in.getShort(0)); i <= in.getShort(2) && i < list.size(); i++) {
            out.write(list.get(i), 0, list.get(i).length);
        }
        return out.toByteArray();
    }

    private static byte[] count(int n) {
        return ByteBuffer.allocate(2).putShort((short) n).array();
    }

    // ---- 8: utilities and flash

    private void utilities(int arg1, ByteBuffer in, byte[] data, Reply r) {
        switch (arg1) {
            case 1: factory(); break;
            case 2: break; // the configuration is kept as it is
            case 3: sessions.clear(); break;
            case 5: r.data((L2_VERSION + "\0").getBytes()); break;
            case 6: r.data(flashRead(in.getShort(0), in.getShort(2))); break;
            case 7: flashWrite(in.getShort(0), in.getShort(2), data, r); break;
            default: r.error(6);
        }
    }

    private void flashWrite(int type, int index, byte[] data, Reply r) {
        if (type == 3) {
            if (index == 0) {
                mPendingCmvs = data.clone();
            } else if (mPendingCmvs == null) {
                r.error(725);
            } else {
                ByteBuffer cmv = ByteBuffer.wrap(mPendingCmvs);
                int n = cmv.getInt(4);
                flashCmvs.clear();
                for (int i = 0; i < n; i++) {
                    flashCmvs.add(Arrays.copyOfRange(mPendingCmvs, 8 + 12 * i, 20 + 12 * i));
                }
                mPendingCmvs = null;
            }
            return;
        }
        if (type != 4 && type != 5) {
            r.error(718);
            return;
        }
        TreeMap<Integer, byte[]> blocks = mFlashBlocks.computeIfAbsent(type, k -> new TreeMap<>());
        if (data.length > 4) {
            blocks.put(index, Arrays.copyOfRange(data, 4, data.length));
            return;
        }
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        for (int i = 0; i < index; i++) {
            if (!blocks.containsKey(i)) {
                r.error(725);
                return;
            }
            image.write(blocks.get(i), 0, blocks.get(i).length);
        }
        flashImages.put(type, image.toByteArray());
        blocks.clear();
    }

    private byte[] flashRead(int type, int index) {
        if (type == 3) {
            ByteBuffer out = ByteBuffer.allocate(16 * flashCmvs.size());
            for (int i = 0; i < flashCmvs.size(); i++) {
                ByteBuffer e = ByteBuffer.wrap(flashCmvs.get(i));
                out.putInt(i).putShort(e.getShort(0)).putShort(e.getShort(2)).putShort(e.getShort(4))
                        .putShort((short) 0).putInt(e.getInt(8));
            }
            return out.array();
        }
        byte[] image = flashImages.get(type);
        if (image == null || index * 1024 >= image.length) {
            return new byte[0];
        }
        return Arrays.copyOfRange(image, index * 1024, Math.min(image.length, index * 1024 + 1024));
    }

    // ---- 13: bridge

    private void bridge(int arg1, ByteBuffer in, byte[] data, Reply r) {
        switch (arg1) {
            case 1: bridgeGroup = Arrays.copyOf(data, 202); break;
            case 2: r.record(bridgeGroup, 2314); break;
            case 3:
                if (findPvc(data) == null) {
                    bridgePvcs.add(Arrays.copyOf(data, 96));
                }
                break;
            case 4: {
                byte[] pvc = findPvc(data);
                if (pvc == null) {
                    r.error(2323);
                } else {
                    bridgePvcs.remove(pvc);
                }
                break;
            }
            case 5: bridgeState = Arrays.copyOf(data, 28); break;
            case 6:
                bridgeGroup = null;
                bridgePvcs.clear();
                break;
            case 7: r.data(range(bridgePvcs, in, 601, 0, r)); break;
            case 8: r.data(count(bridgeGroup == null ? 0 : ByteBuffer.wrap(bridgeGroup).getShort(0))); break;
            case 9: l2Filters.add(Arrays.copyOf(data, 88)); break;
            case 10:
                for (byte[] f : new ArrayList<>(l2Filters)) {
                    if (ByteBuffer.wrap(f).getInt(0) == in.getInt(0)) {
                        l2Filters.remove(f);
                    }
                }
                break;
            case 11: l2Filters.clear(); break;
            case 12: r.data(range(l2Filters, in, 601, 0, r)); break;
            case 13: r.data(count(l2Filters.size())); break;
            case 14: r.data(bridgeState.clone()); break;
            default: r.error(6);
        }
    }

    /** The PVC with the same interface, VPI and VCI. */
    private byte[] findPvc(byte[] data) {
        for (byte[] pvc : bridgePvcs) {
            if (Arrays.equals(Arrays.copyOf(pvc, 16), Arrays.copyOf(data, 16))) {
                return pvc;
            }
        }
        return null;
    }

    // ---- the factory configuration

    public synchronized void factory() {
        users.clear();
        byte[] admin = new byte[68];
        putStr(ByteBuffer.wrap(admin), 4, "root", 20);
        putStr(ByteBuffer.wrap(admin), 24, mAdminPassword, 20);
        Arrays.fill(admin, 64, 68, (byte) 1);
        users.add(admin);
        sessions.clear();
        cmvs.clear();
        cmvs.put(cmvKey(3, 0x37, 0), RT_FIRMWARE_VERSION & 0xffff);
        cmvs.put(cmvKey(3, 0x37, 1), RT_FIRMWARE_VERSION >>> 16);
        userCmvs.clear();

        ByteBuffer w = ByteBuffer.allocate(292);
        w.putShort(0, (short) 8).putShort(2, (short) 35);
        w.putShort(28, (short) 2).putShort(30, (short) 0).putShort(32, (short) 1).putShort(34, (short) 3);
        putStr(w, 54, "192.0.2.1", 21); // a documentation address: the WAN side is never contacted
        putStr(w, 75, "255.255.255.255", 21);
        putStr(w, 96, "defuser@isp", 81);
        putStr(w, 177, "defpass", 81);
        w.putInt(260, 1).putShort(266, (short) 1);
        wan = w.array();

        String[] ip = mFactoryIP.split("\\.");
        String usbIP = ip[0] + "." + ip[1] + "." + ((Integer.parseInt(ip[2]) + 1) % 256) + ".1";
        lan.clear();
        lan.put("eth0", ifConf("eth0", mFactoryIP));
        lan.put("usb0", ifConf("usb0", usbIP));
        dhcp.clear();
        dhcp.put("eth0", factoryDhcp("eth0"));
        dhcp.put("usb0", factoryDhcp("usb0"));
        dhcpRunning = true;

        natInterfaces.clear();
        natInterfaces.put("eth0", natInterface("eth0", 1));
        natInterfaces.put("usb0", natInterface("usb0", 1));
        redirects.clear();
        dmz = new byte[8];
        bridgeGroup = null;
        bridgePvcs.clear();
        bridgeState = new byte[28];
        bridgeState[20] = 2;
        l2Filters.clear();
    }

    private static byte[] ifConf(String name, String ip) {
        ByteBuffer b = ByteBuffer.allocate(116);
        putStr(b, 0, name, 16);
        b.putShort(16, (short) 2);
        putStr(b, 18, ip, 16);
        byte[] mac = { 0x00, 0x0e, 0x1c, 0x12, 0x00, (byte) (name.equals("eth0") ? 1 : 2) };
        System.arraycopy(mac, 0, b.array(), 34, 6);
        b.putShort(54, (short) 6);
        putStr(b, 56, "255.255.255.0", 16);
        putStr(b, 72, ip.substring(0, ip.lastIndexOf('.')) + ".255", 16);
        b.putInt(88, 1500);
        b.putInt(92, 1 | 2 | 64);
        return b.array();
    }

    private byte[] factoryDhcp(String name) {
        byte[] conf = lan.get(name);
        if (conf == null) {
            return null;
        }
        String ip = str(conf, 18, 16);
        String net = ip.substring(0, ip.lastIndexOf('.'));
        ByteBuffer b = ByteBuffer.allocate(452);
        putStr(b, 0, net + ".0", 16);
        putStr(b, 16, "255.255.255.0", 16);
        putStr(b, 32, net + ".2", 16);
        putStr(b, 48, net + ".100", 16);
        putStr(b, 64, net + ".255", 16);
        putStr(b, 80, ip, 16);
        putStr(b, 96, ip, 16);
        putStr(b, 112, "0.0.0.0", 16);
        b.putInt(128, 1);
        putStr(b, 232, name, 20);
        putStr(b, 272, ip, 16);
        b.putShort(448, (short) (name.equals("eth0") ? 1 : 0));
        return b.array();
    }

    private static byte[] natInterface(String name, int enable) {
        ByteBuffer b = ByteBuffer.allocate(32);
        putStr(b, 0, name, 10);
        b.putShort(10, (short) enable);
        return b.array();
    }

    // ---- fixed-size ASCII fields

    static String str(byte[] b, int off, int size) {
        if (b == null) {
            return "";
        }
        int end = off;
        while (end < off + size && end < b.length && b[end] != 0) {
            end++;
        }
        return new String(b, off, Math.max(0, end - off), java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    static void putStr(ByteBuffer b, int off, String s, int size) {
        byte[] bytes = s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        for (int i = 0; i < size; i++) {
            b.put(off + i, i < bytes.length && i < size - 1 ? bytes[i] : 0);
        }
    }

    static boolean isLoopback(String ip) {
        return ip != null && ip.matches("127\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}") && literal(ip) != null;
    }

    /** The address of a dotted-quad literal, without a name lookup. */
    static InetAddress literal(String ip) {
        String[] parts = ip.split("\\.");
        byte[] addr = new byte[4];
        for (int i = 0; i < 4; i++) {
            int v = Integer.parseInt(parts[i]);
            if (v > 255) {
                return null;
            }
            addr[i] = (byte) v;
        }
        try {
            return InetAddress.getByAddress(addr);
        } catch (IOException ex) {
            return null;
        }
    }
}
