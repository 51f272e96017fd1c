/*
 * Builds one flat row list from a page of comments: each comment comes first, then the replies it
 * carries.
 */
package converter;

import com.garrolin.libservice.server.entity.community.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens a page of comments for the comment adapters: each comment is followed by the replies
 * it carries in its list, which the adapters draw as reply rows.
 */
public final class CommentConverter {
    private CommentConverter() {
    }

    public static List<Comment> convert(List<Comment> comments) {
        List<Comment> rows = new ArrayList<>();
        // A null page gives an empty list, never null.
        if (comments == null) return rows;
        for (Comment comment : comments) {
            rows.add(comment);
            // Only one level is flattened, because a reply's own list is not read, and a null list
            // adds nothing. Example: [A(a1, a2), B] gives [A, a1, a2, B].
            if (comment.getList() != null) {
                rows.addAll(comment.getList());
            }
        }
        return rows;
    }
}
