/*
 * Reads a SWIFT statement file into a SWIFTMessage and offers small parsing helpers.
 * readSwiftMessage scans the file line by line: lines with block 1 or 2 markers parse those
 * headers, and other lines collect in a buffer that each '-' or '-}' line closes as one text
 * block. One file can therefore yield several statements, all sharing the headers read last.
 */
package kd.ebg.aqap.banks.swiftlx.dc.handle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.proxy.swift.model.SwiftApplicationHeaderBlock;
import kd.ebg.aqap.proxy.swift.model.SwiftBasicHeaderBlock;
import kd.ebg.aqap.proxy.swift.model.SwiftTextBlock;
import kd.ebg.egf.common.log.EBGLogger;

public class HandleUtils {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(HandleUtils.class);

    /**
     * Parses six-digit SWIFT dates that carry a two-digit year.
     */
    public static final DateTimeFormatter SWIFT_DATE_FORMAT = DateTimeFormatter.ofPattern("yyMMdd");


    public static SWIFTMessage readSwiftMessage(File file) throws IOException {
        StringBuilder buffer = new StringBuilder();

        List<SwiftTextBlock> list = new ArrayList<>();
        SwiftBasicHeaderBlock basicHeaderBlock = new SwiftBasicHeaderBlock();
        SwiftApplicationHeaderBlock applicationHeaderBlock = new SwiftApplicationHeaderBlock();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;

            while ((line = reader.readLine()) != null) {
                // Lines with {3: or {4: markers match this branch but nothing is kept from them,
                // so they never enter the text buffer.
                if (line.contains("{1:") || line.contains("{2:") || line.contains("{3:") || line.contains("{4:")) {
                    if (line.contains("{1:")) {
                        basicHeaderBlock.setUnParserText(subBlock(line, "{1:"));
                        basicHeaderBlock.parserText();
                    }

                    if (line.contains("{2:")) {
                        applicationHeaderBlock.setUnParserText(subBlock(line, "{2:"));
                        applicationHeaderBlock.parserText();
                    }

                } else if ("-".equals(line) || line.startsWith("-}")) {
                    String content = packToSwiftTextBlock(buffer.toString().trim());
                    SwiftTextBlock swiftTextBlock = new SwiftTextBlock();
                    swiftTextBlock.setUnParserText(content);
                    swiftTextBlock.parserText();
                    list.add(swiftTextBlock);
                    buffer = new StringBuilder();
                } else {
                    buffer.append(line).append("\n");
                }
            }
        } catch (Exception e) {
            // The error is logged with the file name and rethrown, so the caller still sees the
            // failure.
            logger.error("读取文件" + file.getName() + "发生异常:" + e.getMessage(), e);
            throw e;
        }
        return new SWIFTMessage(basicHeaderBlock, applicationHeaderBlock, list);
    }

    private static String packToSwiftTextBlock(String content) {
        return "{4:\n" + content + "\n-}";
    }

    /**
     * Returns null instead of throwing when the text is null or not a valid decimal.
     */
    public static BigDecimal toBigDecimal(String s) {
        try {
            return new BigDecimal(s);
        } catch (Exception ignore) {
        }
        return null;
    }


    /**
     * @param content
     *            Swift报文的完整内容
     * @param blockPrefix
     *            块标识，如 ”{1:“， ”{2:“ 等
     * @return 块完整内容
     */
    public static String subBlock(String content, String blockPrefix) {
        int index = content.indexOf(blockPrefix);
        int indexCloseBrace = content.indexOf("}", index);

        // With no closing brace after the prefix, the whole content plus a closing brace is
        // returned, not only the part from the prefix on.
        if (indexCloseBrace == -1) {
            return content + "}";
        }
        return content.substring(index, indexCloseBrace + 1);
    }
}
