/*
 * Chooses by file-name substrings which files the MT940 or MT942 handler reads, and mt940 rejects
 * any name containing MT942.
 */
package kd.ebg.aqap.banks.swiftlx.dc.handle;

public class Filter {
    public static boolean mt940(String fileName) {
        return (fileName.contains("MT9") || fileName.contains("M940")) && !fileName.contains("MT942");
    }

    public static boolean mt942(String fileName) {
        return fileName.contains("M42") || fileName.contains("M942") || fileName.contains("MT942");
    }
}
