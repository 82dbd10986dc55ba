/*
 * Turns SWIFT MT942 intraday report files into OverseaDetail records for the current day.
 * processFile checks the file name, reads the file into a SWIFTMessage, and passes each text block
 * to parseCurrDetails together with the header blocks 1 and 2 that the whole file shares.
 * parseCurrDetails takes the account from tag 25 and the currency from tag 34F. parse61To86Tags
 * then builds one detail for each 61 tag dated today, sets its debit or credit direction, and
 * joins the 61 references with the following 86 narrative. initContext must run first, because the
 * bank version comes from the stored context.
 */
package kd.ebg.aqap.banks.swiftlx.dc.handle;

import com.google.common.collect.Lists;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.swiftlx.dc.services.Constants;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.proxy.oversea.AbstractMT942Handler;
import kd.ebg.aqap.proxy.oversea.entity.OverseaBalance;
import kd.ebg.aqap.proxy.oversea.entity.OverseaDetail;
import kd.ebg.aqap.proxy.swift.model.SwiftApplicationHeaderBlock;
import kd.ebg.aqap.proxy.swift.model.SwiftBasicHeaderBlock;
import kd.ebg.aqap.proxy.swift.model.SwiftTextBlock;
import kd.ebg.aqap.proxy.swift.model.Tag;
import kd.ebg.aqap.proxy.swift.model.field.Field25;
import kd.ebg.aqap.proxy.swift.model.field.Field34F;
import kd.ebg.aqap.proxy.swift.model.field.Field61;
import kd.ebg.aqap.proxy.swift.model.field.Field86;
import kd.ebg.aqap.proxy.swift.utils.SwiftTagsUtils;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;

public class MT942_Handler extends AbstractMT942Handler {

    private final EBGLogger logger = EBGLogger.getInstance().getLogger(MT942_Handler.class);

    @Override
    public void initContext(EBContext ctx) {

        // Stores the context in the inherited field; parse61To86Tags reads the bank version ID
        // from it, so this must be called before processFile.
        this.context = ctx;
    }

    @Override
    public boolean isNeedToProcessFile(String file) {

        // processFile repeats this check, so a file passed in directly is still skipped when its
        // name does not match.
        return Filter.mt942(file);
    }

    @Override
    public void processFile(File file, List<OverseaDetail> detailInfoList, List<PaymentInfo> payInfoList,
                            List<OverseaBalance> balanceInfoList) {

        String fileName = file.getName();
        if (!isNeedToProcessFile(fileName)) {
            return;
        }
        // Any exception from reading or parsing is logged and swallowed. Details already added
        // from earlier text blocks of the same file stay in detailInfoList, while later blocks are
        // skipped.
        try {
            SWIFTMessage swiftMessage = HandleUtils.readSwiftMessage(file);
            List<SwiftTextBlock> list = swiftMessage.getSwiftTextBlockList();// 一个文件可能包含多个报文块，所以这里遍历处理
            SwiftBasicHeaderBlock block1 = swiftMessage.getBlock1();
            SwiftApplicationHeaderBlock block2 = swiftMessage.getBlock2();
            for (SwiftTextBlock textBlock : list) {
                logger.info(textBlock.getUnParserText());

                parseCurrDetails(block1, block2, textBlock, fileName, detailInfoList, payInfoList, balanceInfoList);
            }
        } catch (Exception e) {
            logger.error(String.format("处理当日交易明细报告[%1$s]出错:%2$s", fileName, e.getMessage()), e);
        }

    }

    private void parseCurrDetails(SwiftBasicHeaderBlock block1,
                                  SwiftApplicationHeaderBlock block2,
                                  SwiftTextBlock swiftTextBlock,
                                  String fileName,
                                  List<OverseaDetail> detailInfoList,
                                  List<PaymentInfo> payInfoList,
                                  List<OverseaBalance> balanceInfoList) throws Exception {

        // Component 1 of tag 25 becomes the account number, and component 1 of tag 34F becomes the
        // currency, for every detail in this block.
        Field25 field25 = new Field25(swiftTextBlock.getTagValue("25"));
        Field34F field34F = new Field34F(swiftTextBlock.getTagValue("34F"));

        parse61To86Tags(block1, block2,
                swiftTextBlock, field25.getComponent1(),
                field34F.getComponent1(), fileName,
                detailInfoList, payInfoList);
    }

    /**
     * 解析每个61字段及其后的86字段，生成当日的交易明细。
     */
    private void parse61To86Tags(SwiftBasicHeaderBlock block1, SwiftApplicationHeaderBlock block2,
                                 SwiftTextBlock swiftTextBlock,
                                 String acntNumber, String currency,
                                 String fileName,
                                 List<OverseaDetail> detailList, List<PaymentInfo> payInfoList) {

        List<Tag> tags = swiftTextBlock.getTags();

        int[] tag61Index = SwiftTagsUtils.getTagsIndex(tags, "61");
        if (0 == tag61Index.length) {
            // 无61TAG,则下面的86代码将无意义
            return;
        }
        for (int index : tag61Index) {
            Tag tag61 = tags.get(index);
            Field61 field61 = new Field61(tag61.getTagValue());
            // 一笔交易
            OverseaDetail detail = new OverseaDetail();
            // The customer ID comes from the current EBContext, while the bank version below comes
            // from the context stored by initContext.
            detail.setCustomId(EBContext.getContext().getCustomID());
            // 以当前年份拼接61字段里的月日，只解析交易日期为今天的明细
            String now = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
            // Only the current year is prefixed, so the check passes only when component 2 is
            // exactly today's month and day; a 61 dated any other day is skipped.
            String yearMonthDay = now.substring(0, 4) + field61.getComponent2();
            if (!now.equals(yearMonthDay)) {
                logger.info(ResManager.loadKDString("该笔明细交易日期不是今天，不进行解析", "UOBSG_DC_MT942_Handler_2", "ebg-aqap-banks-uobsg-dc", new Object[0]));
                continue;
            }
            detail.setTxDate(LocalDate.parse(yearMonthDay, DateTimeFormatter.ofPattern("yyyyMMdd")));
            detail.setNumber(acntNumber);
            // The payer bank comes from block 1's logical terminal and the beneficiary bank from
            // block 2's receiver BIC, so every detail in the file gets the same values.
            detail.setPayBankName(block1.getLogicalTerminal());
            detail.setPayBankVersion(context.getBankVersionID());
            detail.setBenefitBankName(block2.getReceiverBIC());
            // 银行的唯一交易参考
            detail.setExtField4(block2.getUniqueReference());
            detail.setDetailFileName(fileName);
            detail.setCreatetime(LocalDateTime.now());
            detail.setCurrency(currency);
            detail.setTransType(field61.getComponent6());
            // 交易金额
            BigDecimal amount = field61.getComponent5AsBigDecimal();
            String creditOrDebit = field61.getComponent3();
            // C and RD both map to credit, and D and RC both map to debit, compared
            // case-insensitively. The amount is stored as parsed in either case, so the direction
            // is carried only by the cord flag. Any other mark skips the whole detail.
            if ("C".equalsIgnoreCase(creditOrDebit) || "RD".equalsIgnoreCase(creditOrDebit)) {
                detail.setCordFlag(Constants.CREDIT);
                detail.setTxAmt(amount);
            } else if ("D".equalsIgnoreCase(creditOrDebit) || "RC".equalsIgnoreCase(creditOrDebit)) {
                detail.setCordFlag(Constants.DEBIT);
                detail.setTxAmt(amount);
            } else {
                logger.info(String.format(ResManager.loadKDString("未能确定借贷标志[%1$s]所属的类型,无法设置金额借贷方向.",
                        "UOBSG_DC_MT942_Handler_3", "ebg-aqap-banks-uobsg-dc", new Object[0]), creditOrDebit));
                continue;
            }
            // A null component 7 becomes an empty string; otherwise it is trimmed and lower-cased,
            // then kept as the customer reference and reused in the explanation.
            String custRef = field61.getComponent7() == null  ? "" : field61.getComponent7().trim().toLowerCase();
            detail.setExtField1(custRef);// 客户参考
            // Joins the reference and component 8 with one space; for example, " ABC " and
            // "PAYMENT" give "abc PAYMENT".
            String explanation = String.join(" ",
                    Lists.newArrayList(custRef, field61.getComponent8() == null ? "" : field61.getComponent8()));

            // 尝试找到紧跟该61之后的86字段
            Tag tag86 = SwiftTagsUtils.getTagBetween(tags, "86", index, index + 1);

            // The explanation is the 61 text, a newline, and then every 86 component that is
            // neither empty nor the literal string null, appended with no separator.
            StringBuilder explanationBuilder = new StringBuilder(explanation);
            explanationBuilder.append("\n");
            if (null != tag86) {
                Field86 field86 = new Field86(tag86.getTagValue());
                List<String> field86List = field86.getComponents();
                for (String component : field86List) {
                    if (!StringUtils.isEmpty(component) && !"null".equals(component)) {
                        explanationBuilder.append(component);
                    }
                }

            }

            // 去掉解析出来的双//，看着舒服些。
            detail.setExplanation(explanationBuilder.toString().replace("//", "").trim());
            detail.setDetailType("942");
            detailList.add(detail);

        }

    }

}
