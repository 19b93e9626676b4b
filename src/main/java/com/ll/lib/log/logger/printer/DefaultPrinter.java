/*
 * Logging front end that turns the level shortcuts, json and xml into calls of the public log,
 * which builds the final text and passes it on to the adapters. The shortcuts go through the
 * private log, which takes and removes the thread's tag set by t, then formats the message with
 * its arguments. The public log then adds any throwable's stack trace, swaps an empty message for
 * a fixed text and lets each adapter decide by priority and tag. Both log methods are synchronized
 * on the printer, so one message reaches all adapters before the next one starts.
 */
package com.ll.lib.log.logger.printer;

import android.util.Log;

import com.ll.lib.log.logger.adapter.LogAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Printer that hands every message to each adapter that accepts its priority. A tag set with t
 * holds for the next call of the same thread only.
 */
public class DefaultPrinter implements Printer {

    /**
     * Spaces per nesting level for pretty-printed JSON.
     */
    private static final int JSON_INDENT = 2;

    /**
     * Tag of the next call per thread, so one thread's t(..) never tags another thread's message.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    /**
     * Copy-on-write, so adapters may be added or cleared while another thread is inside log
     * without breaking its loop.
     */
    private final List<LogAdapter> logAdapters = new CopyOnWriteArrayList<>();

    @Override
    public void addAdapter(LogAdapter adapter) {
        logAdapters.add(adapter);
    }

    @Override
    public Printer t(String tag) {
        // A null tag leaves any tag already set for this thread in place.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void clearLogAdapters() {
        logAdapters.clear();
    }

    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null && message != null) {
            // Example: message "save failed" with an IOException gives "save failed : " followed
            // by the exception's stack trace.
            message += " : " + Log.getStackTraceString(throwable);
        }
        if (throwable != null && message == null) {
            message = Log.getStackTraceString(throwable);
        }
        // Covers a null message with no throwable as well as an empty string, so adapters never
        // get null or "".
        if (message == null || message.length() == 0) {
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : logAdapters) {
            // Each adapter filters on its own, so one message may reach several adapters or none.
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    @Override
    public void d(Object object) {
        // Goes through the private log with a null throwable and no arguments, so the thread's tag
        // is used and the text is never run through String.format.
        log(Log.DEBUG, null, toString(object));
    }

    @Override
    public void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    /**
     * Logs the JSON object or array indented, at debug level under the given tag.
     */
    @Override
    public void json(String tag, String json) {
        // Set first so that the tag is used by whichever message follows, including the empty and
        // invalid cases.
        t(tag);
        if (json == null || json.trim().length() == 0) {
            d("Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            if (json.startsWith("{")) {
                d(new JSONObject(json).toString(JSON_INDENT));
                return;
            }
            // Anything starting with neither brace is reported as invalid without being parsed.
            if (json.startsWith("[")) {
                d(new JSONArray(json).toString(JSON_INDENT));
                return;
            }
            e("Invalid Json");
        } catch (JSONException e) {
            e("Invalid Json");
        }
    }

    @Override
    public void v(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    /**
     * Logs the XML indented, at debug level.
     */
    @Override
    public void xml(String xml) {
        if (xml == null || xml.trim().length() == 0) {
            d("Empty/Null xml content");
            return;
        }
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            // Breaks the line after the first '>' so that the first tag or declaration ends up on
            // a line of its own.
            d(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (Exception e) {
            e("Invalid xml");
        }
    }

    private synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
        // Read and removed together, so a tag from t(..) is used by exactly one later call of this
        // thread.
        String tag = localTag.get();
        localTag.remove();
        // String.format runs only when arguments are given, so a lone message with '%' in it is
        // logged as written.
        log(priority, tag, args == null || args.length == 0 ? msg : String.format(msg, args), throwable);
    }

    private static String toString(Object object) {
        if (object == null) {
            return "null";
        }
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        // Wrapping lets deepToString handle primitive arrays; e.g. int[]{1, 2} gives "[[1, 2]]",
        // and stripping the outer brackets leaves "[1, 2]".
        return Arrays.deepToString(new Object[]{object}).replaceAll("^\\[|\\]$", "");
    }
}
