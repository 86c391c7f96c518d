package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads a UTF-8 stream line by line; a line comes without its '\r' or '\n'.
 */
public class LineReader {
    private final Reader reader;

    public LineReader(InputStream in) throws IOException {
        // Decodes the stream as UTF-8 rather than the device default.
        reader = new InputStreamReader(in, "UTF-8");
    }

    /**
     * Returns null at the end of the stream.
     */
    public String readLine() throws IOException {
        StringBuffer line = new StringBuffer();
        int c;
        // A '\r' is dropped wherever it occurs, so lines ending in "\r\n" and in "\n" both read
        // the same.
        while ((c = reader.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        // A last line without a newline is still returned. Only a read that hits the end with
        // nothing gathered returns null.
        if (c == -1 && line.length() == 0) {
            return null;
        }
        return line.toString();
    }

    public void close() throws IOException {
        reader.close();
    }
}
