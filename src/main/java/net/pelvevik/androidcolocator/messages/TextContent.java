/*
 * Contract for exposing text together with its Mention list; TextMessage implements it.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;

public interface TextContent {
   String getText();

   List<Mention> getMentions();
}
