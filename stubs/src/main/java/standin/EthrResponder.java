/*
 * Stand-in for the router's multicast service, a device we do not have.
 * It answers the ETHR protocol of symevan.ETHRCommand (20-byte header, group 234.1.4.9 port 3456):
 * a scan with its own device id, and an application download (FLASH_DW_INIT, FLASH_DW_DATA blocks
 * numbered in Argument2, FLASH_DW_DONE), keeping the image it received. Written from what the
 * client sends and accepts; run it only inside a private network namespace.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Arrays;

public class EthrResponder {

    static final String GROUP = "234.1.4.9";
    static final int PORT = 3456;
    static final int HEADER_SIZE = 20;
    static final byte FLASH_DW_INIT = (byte) 0xf0;
    static final byte FLASH_DW_DATA = (byte) 0xf1;
    static final byte FLASH_DW_DONE = (byte) 0xf2;
    public static final byte[] DEVICE_ID = { 0x00, 0x0e, 0x1c, 0x12, 0x00, 0x01 };

    /** The last application image downloaded, null before the first one. */
    public volatile byte[] image;
    private ByteArrayOutputStream mBlocks;
    private int mNextBlock;
    private MulticastSocket mSocket;
    private Thread mThread;

    public void start() throws IOException {
        mSocket = new MulticastSocket(PORT);
        mSocket.joinGroup(InetAddress.getByName(GROUP));
        mThread = new Thread("ETHR stand-in") {
            public void run() {
                serve();
            }
        };
        mThread.setDaemon(true);
        mThread.start();
    }

    public void stop() throws InterruptedException {
        mSocket.close();
        mThread.join(2000);
    }

    private void serve() {
        byte[] buf = new byte[2048];
        while (!mSocket.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                mSocket.receive(p);
                byte[] req = Arrays.copyOf(p.getData(), p.getLength());
                if (req.length >= HEADER_SIZE && isRequest(req)) {
                    byte[] reply = answer(req);
                    mSocket.send(new DatagramPacket(reply, reply.length, InetAddress.getByName(GROUP), PORT));
                }
            } catch (IOException ex) {
                return; // stopped
            }
        }
    }

    /** A request carries Acknowledge 0, or the scan's device id FF:FF:FF:FF:FF:FF; answers carry 1 or 2. */
    static boolean isRequest(byte[] req) {
        boolean scan = true;
        for (int i = 6; i < 12; i++) {
            scan = scan && req[i] == (byte) 0xff;
        }
        return scan || req[14] == 0;
    }

    synchronized byte[] answer(byte[] req) {
        byte command = req[13];
        int length = ((req[17] & 0xff) << 8) | (req[18] & 0xff);
        if (command == FLASH_DW_INIT) {
            mBlocks = new ByteArrayOutputStream();
            mNextBlock = 0;
        } else if (command == FLASH_DW_DATA && mBlocks != null && req[16] == (byte) mNextBlock) {
            mBlocks.write(req, HEADER_SIZE, Math.min(length, req.length - HEADER_SIZE));
            mNextBlock++;
        } else if (command == FLASH_DW_DONE && mBlocks != null) {
            image = mBlocks.toByteArray();
            mBlocks = null;
        }
        byte[] reply = Arrays.copyOf(req, HEADER_SIZE);
        System.arraycopy(DEVICE_ID, 0, reply, 6, 6);
        reply[14] = 1;      // Acknowledge
        reply[15] = 0;      // Argument1
        reply[17] = 0;      // Length
        reply[18] = 0;
        return reply;       // Reserved (byte 19) stays the request's
    }
}
