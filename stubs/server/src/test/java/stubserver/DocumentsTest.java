// Tests of the stub back end: every operation document of the app validates against the stub's schemas.
package stubserver;

import graphql.parser.Parser;
import graphql.validation.ValidationError;
import graphql.validation.Validator;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DocumentsTest {
    @Test
    public void everyDocumentOfTheAppValidates() throws Exception {
        Store store = Store.fromSeed();
        Bus bus = new Bus();
        Jwt jwt = new Jwt("test");
        List<String> problems = new ArrayList<>();
        int count = 0;
        for (Api api : new Api[]{new CoreApi(store, bus, jwt), new ChatApi(store, bus, jwt)}) {
            String dir = api instanceof CoreApi ? "coreapi" : "chatapi";
            for (Map.Entry<String, String> doc : AppDocuments.load(dir).entrySet()) {
                count++;
                try {
                    for (ValidationError e : new Validator().validateDocument(api.schema(), Parser.parse(doc.getValue()), Locale.ROOT)) {
                        problems.add(doc.getKey() + ": " + e.getMessage());
                    }
                } catch (graphql.parser.InvalidSyntaxException e) {
                    problems.add(doc.getKey() + ": " + e.getMessage());
                }
            }
        }
        assertTrue("found only " + count + " documents", count > 90);
        assertEquals(String.join("\n", problems), 0, problems.size());
    }
}
