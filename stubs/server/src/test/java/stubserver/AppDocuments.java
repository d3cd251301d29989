// Test helper for the stub back end: reads the GraphQL documents (QUERY_DOCUMENT) of the app's
// operation classes under coreapi/ and chatapi/, decoding the Kotlin string literals they are written in.
package stubserver;

import graphql.language.Document;
import graphql.language.OperationDefinition;
import graphql.parser.Parser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

final class AppDocuments {
    private static final Pattern START = Pattern.compile("QUERY_DOCUMENT(?:\\s*:\\s*[\\w.]+)?\\s*=\\s*\\w+(?:\\s*\\.\\s*\\w+)*\\s*\\(");
    private static final Path ROOT = Path.of(System.getProperty("app.sources", "../../src/main/java"), "com/dravono/apps/android");

    /** Documents by file name ("EventsQuery.kt"); a piece (X.2.kt) only when X.kt has none. */
    static Map<String, String> load(String api) throws IOException {
        Map<String, String> docs = new TreeMap<>();
        try (Stream<Path> files = Files.walk(ROOT.resolve(api))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".kt"))::iterator) {
                String doc = extract(Files.readString(f));
                if (doc != null) docs.put(f.getFileName().toString(), doc);
            }
        }
        docs.keySet().removeIf(k -> k.matches(".*\\.\\d+\\.kt") && docs.containsKey(k.replaceAll("\\.\\d+\\.kt$", ".kt")));
        return docs;
    }

    /** The document of one operation, by its operation name. */
    static String operation(String api, String name) throws IOException {
        for (String doc : load(api).values()) {
            Document d = Parser.parse(doc);
            if (d.getDefinitionsOfType(OperationDefinition.class).stream().anyMatch(o -> name.equals(o.getName()))) return doc;
        }
        throw new IllegalArgumentException("No document for " + name);
    }

    static String extract(String src) {
        Matcher m = START.matcher(src);
        if (!m.find()) return null;
        StringBuilder out = new StringBuilder();
        int i = m.end();
        while (i < src.length()) {
            char c = src.charAt(i);
            if (src.startsWith("\"\"\"", i)) {
                int end = src.indexOf("\"\"\"", i + 3);
                String raw = templates(src.substring(i + 3, end));
                i = end + 3;
                if (src.startsWith(".trimMargin()", i)) {
                    i += 13;
                    // Only the margin prefix is removed here. Kotlin's trimMargin also drops a
                    // blank first line and a blank last line.
                    raw = raw.replaceAll("(?m)^[ \\t]*\\|", "");
                }
                // .trimIndent() is skipped over without removing the common indent that Kotlin's
                // trimIndent removes.
                if (src.startsWith(".trimIndent()", i)) i += 13;
                out.append(raw);
            } else if (c == '"') {
                int j = i + 1;
                StringBuilder s = new StringBuilder();
                while (src.charAt(j) != '"') {
                    if (src.startsWith("${", j)) {
                        int close = src.indexOf('}', j);
                        s.append(src, j, close + 1);
                        j = close + 1;
                    } else if (src.charAt(j) == '\\') {
                        char e = src.charAt(j + 1);
                        s.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                        j += 2;
                    } else {
                        s.append(src.charAt(j++));
                    }
                }
                out.append(templates(s.toString()));
                i = j + 1;
            } else if (Character.isWhitespace(c) || c == '+') {
                i++;
            } else if (src.startsWith("//", i)) {
                i = src.indexOf('\n', i);
            } else {
                break;
            }
        }
        return out.toString();
    }

    /** Kotlin templates the documents use: ${'$'}, ${"$"} and ${"\u0020..."}. */
    private static String templates(String s) {
        Matcher m = Pattern.compile("\\$\\{[\"']((?:[^\"'\\\\]|\\\\u[0-9a-fA-F]{4}|\\\\.)*)[\"']}").matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String inner = m.group(1);
            StringBuilder v = new StringBuilder();
            for (int k = 0; k < inner.length(); k++) {
                if (inner.startsWith("\\u", k)) {
                    v.append((char) Integer.parseInt(inner.substring(k + 2, k + 6), 16));
                    k += 5;
                } else {
                    v.append(inner.charAt(k));
                }
            }
            m.appendReplacement(out, Matcher.quoteReplacement(v.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }
}
