/*
 * Supplies chapter text to PageLoader from cached chapter files and returns null when no cached
 * file exists for the chapter. A file whose name contains "encrypt" is decrypted with the server
 * config key after it is read with indentation.
 */
package com.garrolin.appread.component.reading;

import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.util.file.FileCacheUtil;

import crypto.CipherUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FilePageLoader extends PageLoader {
    public FilePageLoader(PageView pageView, String novelId, Chapter firstChapter) {
        super(pageView, novelId, firstChapter);
    }

    @Override
    protected BufferedReader openChapterReader(Chapter chapter, String novelId) throws Exception {
        File chapterFile = FileCacheUtil.getChapterFile(chapter, novelId);
        if (!chapterFile.exists()) {
            return null;
        }
        String content = FileCacheUtil.readTextWithIndent(chapterFile);
        // 加密缓存的章节需先解密
        if (chapterFile.getName().contains("encrypt")) {
            content = CipherUtil.decrypt(content, ServerConfig.get().getKey());
        }

        // The text is encoded as UTF-8 and read back with the same charset, so the reader returns
        // the content string unchanged, line by line.
        return new BufferedReader(
                new InputStreamReader(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));

    }
}
