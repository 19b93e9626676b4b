/*
 * Sends one "handle" message over a plain TCP connection to port 8080 of the given host, carrying
 * the session, org and workflow identifiers. It runs as a Runnable, so it is meant to be run on
 * its own thread. run opens the socket, writes the tag and waits for the server. Only if the
 * server answers with at least one character does it write fifteen NUL characters and read once
 * more. Every I/O failure is swallowed, and the finally block always logs and then closes whatever
 * was opened.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.annotation.Nonnull;

/**
 * "handle" sender
 */
class HandleSender implements Runnable {

    private static final String logTag = TraceLog.tagFor(HandleSender.class);

    @Nonnull
    private final String host;

    @Nonnull
    private final String orgId;

    @Nonnull
    private final String sessionId;

    @Nonnull
    private final String workflowId;

    /**
     * Applied as the socket read timeout in milliseconds, so each blocking read gives up with an
     * IOException after this long. Zero makes reads wait indefinitely.
     */
    private final int timeout;

    public HandleSender(@Nonnull String _host, @Nonnull String _orgId, @Nonnull String _sessionId, @Nonnull String _workflowId, int _timeout) {
        host = _host;
        orgId = _orgId;
        sessionId = _sessionId;
        workflowId = _workflowId;
        timeout = _timeout;
    }

    @Override
    public void run() {
        Socket socket = null;
        BufferedWriter writer = null;
        BufferedReader reader = null;

        try {

            socket = new Socket(host, 8080);
            socket.setSoTimeout(timeout);

            {

                OutputStream output = socket.getOutputStream();
                writer = new BufferedWriter(new PrintWriter(output));
            }

            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // The identifiers are inserted verbatim after each "=", with no quoting or escaping.
            writer.write("<handle sig=FF44EE55 session_id=" + sessionId + " org_id=" + orgId + " w=" + workflowId + " />");
            // The flush is required because BufferedWriter holds the text until its buffer fills.
            // Without it the server would not see the tag, and the read below would block until
            // the timeout.
            writer.flush();

            // Wait for the server to answer before sending the padding.
            if (reader.read() != -1) {

                char[] buf = new char[1];
                buf[0] = 0;

                int i = 0;
                for (; i < 15; i++) {
                    // Writes the single NUL character once per pass, fifteen in total.
                    writer.write(buf);
                }

                // Whatever the server sends is discarded; this read only waits for one more
                // character, end of stream or the timeout.
                reader.read();
            }

        } catch (UnknownHostException e) {
        } catch (IOException e) {
        } finally {
            TraceLog.log(logTag, "Tidying up");
            // Each close has its own try block, so a failure closing one resource does not stop
            // the others from being closed.
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
            }
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
