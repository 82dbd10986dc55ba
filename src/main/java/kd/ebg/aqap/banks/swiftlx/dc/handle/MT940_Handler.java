/*
 * Turns MT940 statement files into detail and balance records appended to lists the caller
 * supplies. processFile reads the file through HandleUtils, and for each text block
 * parseHistoryDetails takes the account from tag 25, the currency from 60F or 60M and the
 * statement date from 62F or 62M. It then builds one detail per tag 61 and finally a balance from
 * tags 60, 62 and 64. calcBalance walks the shared detail list and gives each matching detail a
 * running balance, so the details have to be added before it runs. The context set by initContext
 * supplies the bank version stamped on both kinds of record.
 */
package kd.ebg.aqap.banks.swiftlx.dc.handle;

import com.google.common.collect.Lists;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.swiftlx.dc.services.Constants;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.proxy.oversea.AbstractMT940Handler;
import kd.ebg.aqap.proxy.oversea.entity.OverseaBalance;
import kd.ebg.aqap.proxy.oversea.entity.OverseaDetail;
import kd.ebg.aqap.proxy.swift.model.SwiftApplicationHeaderBlock;
import kd.ebg.aqap.proxy.swift.model.SwiftBasicHeaderBlock;
import kd.ebg.aqap.proxy.swift.model.SwiftTextBlock;
import kd.ebg.aqap.proxy.swift.model.Tag;
import kd.ebg.aqap.proxy.swift.model.field.Field25;
import kd.ebg.aqap.proxy.swift.model.field.Field60F;
import kd.ebg.aqap.proxy.swift.model.field.Field60M;
import kd.ebg.aqap.proxy.swift.model.field.Field61;
import kd.ebg.aqap.proxy.swift.model.field.Field62F;
import kd.ebg.aqap.proxy.swift.model.field.Field62M;
import kd.ebg.aqap.proxy.swift.model.field.Field64;
import kd.ebg.aqap.proxy.swift.model.field.Field86;
import kd.ebg.aqap.proxy.swift.utils.SwiftTagsUtils;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;

/**
 * SWIFT MT940 报文处理器 <br>
 * 解析文件中的明细与余额
 */
public class MT940_Handler extends AbstractMT940Handler {

    private final EBGLogger logger = EBGLogger.getInstance().getLogger(MT940_Handler.class);

    @Override
    public void initContext(EBContext ebContext) {
        // Must be called before processFile, since details and balances read the bank version from
        // this context.
        super.context = ebContext;
    }

    @Override
    public boolean isNeedToProcessFile(String fileName) {
        return Filter.mt940(fileName);
    }

    @Override
    public void processFile(File file, List<OverseaDetail> detailInfoList, List<PaymentInfo> payInfoList, List<OverseaBalance> balanceInfoList) {
        String fileName = file.getName();
        if (!isNeedToProcessFile(fileName)) {
            return;
        }
        // A failure in any block, such as a bad date or a missing opening balance, abandons the
        // rest of the file, but records already appended stay in the lists.
        try {
            SWIFTMessage swiftMessage = HandleUtils.readSwiftMessage(file);
            List<SwiftTextBlock> list = swiftMessage.getSwiftTextBlockList();
            SwiftBasicHeaderBlock basicHeaderBlock = swiftMessage.getBlock1();
            SwiftApplicationHeaderBlock applicationHeaderBlock = swiftMessage.getBlock2();
            logger.info("{1：-> {}", basicHeaderBlock.toString());
            logger.info("{2：-> {}", applicationHeaderBlock.toString());
            for (SwiftTextBlock textBlock : list) {
                logger.info(textBlock.getUnParserText());
                parseHistoryDetails(basicHeaderBlock, applicationHeaderBlock, textBlock, fileName, detailInfoList, payInfoList, balanceInfoList);
            }
        } catch (Exception e) {
            // 记录并跳过
            logger.error(String.format(
                    ResManager.loadKDString(
                            "处理前日交易明细报告[%1$s]出错:%2$s",
                            "UOBSG_DC_MT940_Handler_2",
                            "ebg-aqap-banks-uobsg-dc", new Object[0]),
                    fileName, e.getMessage()), e);
        }
    }

    private void parseHistoryDetails(SwiftBasicHeaderBlock basicHeaderBlock, SwiftApplicationHeaderBlock applicationHeaderBlock, SwiftTextBlock swiftTextBlock,
                                     String fileName, List<OverseaDetail> detailInfoList,
                                     List<PaymentInfo> payInfoList, List<OverseaBalance> balanceInfoList) {

        // Both the F and M variants of the opening and closing balance tags are read, and the M
        // one is used when the F one gives no value.
        Field25 field25 = new Field25(swiftTextBlock.getTagValue("25"));
        Field60F field60F = new Field60F(swiftTextBlock.getTagValue("60F"));
        Field60M field60M = new Field60M(swiftTextBlock.getTagValue("60M"));
        Field62F field62F = new Field62F(swiftTextBlock.getTagValue("62F"));
        Field62M field62M = new Field62M(swiftTextBlock.getTagValue("62M"));

        String acntNumber = field25.getComponent1();
        // Component 3 of 60F, or of 60M when that is empty, becomes the currency of every detail
        // and of the balance from this block.
        String currency = field60F.getComponent3();
        if (StringUtils.isEmpty(currency)) {
            currency = field60M.getComponent3();
        }

        String date62F = field62F.getComponent2();
        if (StringUtils.isEmpty(date62F)) {
            date62F = field62M.getComponent2();
        }
        // Without a statement date the block yields neither details nor a balance.
        if (StringUtils.isEmpty(date62F)) {
            logger.info("数据不规范，缺少62F或62M，不解析。");
            return;
        }
        // The 62F/62M date, not a value date from tag 61, becomes the transaction date of every
        // detail and the balance date.
        LocalDate date = LocalDate.parse(date62F, HandleUtils.SWIFT_DATE_FORMAT);
        // Details are added before the opening balance is read, so if reading it fails below, they
        // remain in the list without balances.
        parse61To86Tags(basicHeaderBlock, applicationHeaderBlock, swiftTextBlock, acntNumber, currency, fileName, detailInfoList, payInfoList, date);


        Field64 field64 = new Field64(swiftTextBlock.getTagValue("64"));
        BigDecimal openingBalance;

        try {
            // If 60F gives no amount, the amount and sign from 60M are used; a D sign negates it,
            // e.g. D with 1500.00 gives -1500.00.
            openingBalance = field60F.getComponent4AsBigDecimal();

            String balSign = field60F.getComponent1AsString();
            if (null == openingBalance) {
                openingBalance = field60M.getComponent4AsBigDecimal();
                balSign = field60M.getComponent1AsString();
            }

            if ("D".equalsIgnoreCase(balSign)) {
                openingBalance = openingBalance.multiply(new BigDecimal("-1"));
            }

        } catch (Exception e) {
            // The failure is logged and rethrown, so no balance is built for this block and
            // processFile stops handling the file.
            logger.info(
                    ResManager.loadKDString(
                            "获取历史明细Opening Balance 余额失败",
                            "UOBSG_DC_MT940_Handler_1",
                            "ebg-aqap-banks-uobsg-dc", new Object[0]),
                    e);
            throw e;
        }

        calcBalance(detailInfoList, openingBalance, acntNumber, date);

        BigDecimal closingBalance = field62F.getComponent4AsBigDecimal();

        // With no closing amount in 62F no balance record is built; 62M is not consulted here.
        if (closingBalance == null) {
            return;
        }
        if ("D".equalsIgnoreCase(field62F.getComponent1())) {
            closingBalance = closingBalance.multiply(new BigDecimal("-1"));
        }

        BigDecimal closingAvailableBalance = field64.getComponent4AsBigDecimal();
        if ("D".equalsIgnoreCase(field64.getComponent1())) {
            closingAvailableBalance = closingAvailableBalance.multiply(new BigDecimal("-1"));
        }
        OverseaBalance balanceInfo = new OverseaBalance();

        balanceInfo.setNumber(acntNumber);
        // 货币
        balanceInfo.setCurrency(currency);
        balanceInfo.setCurrentBalance(closingBalance);
        balanceInfo.setAvailableBalance(closingAvailableBalance);
        balanceInfo.setLastDayBalance(openingBalance);
        balanceInfo.setBalanceDate(date.atTime(0, 0, 0));

        balanceInfo.setUpdateSource(fileName);
        balanceInfo.setBankVersion(context.getBankVersionID());

        balanceInfoList.add(balanceInfo);
    }

    private void parse61To86Tags(SwiftBasicHeaderBlock basicHeaderBlock, SwiftApplicationHeaderBlock applicationHeaderBlock,
                                 SwiftTextBlock swiftTextBlock, String acntNumber, String currency, String fileName, List<OverseaDetail> detailInfoList,
                                 List<PaymentInfo> payInfoList, LocalDate transTime) {
        // 每个61标签生成一条明细，其后的86标签内容拼入交易摘要

        List<Tag> tags = swiftTextBlock.getTags();

        int[] tag61Index = SwiftTagsUtils.getTagsIndex(tags, "61");
        if (0 == tag61Index.length) {
            return;
        }
        for (int tagIndex : tag61Index) {
            Field61 field61 = new Field61(tags.get(tagIndex).getTagValue());

            OverseaDetail detail = new OverseaDetail();
            detail.setNumber(acntNumber);
            // Sender terminal from block 1 and receiver BIC and unique reference from block 2 are
            // copied to every detail of the file.
            detail.setPayBankName(basicHeaderBlock.getLogicalTerminal());
            detail.setPayBankVersion(context.getBankVersionID());

            detail.setBenefitBankName(applicationHeaderBlock.getReceiverBIC());
            detail.setExtField4(applicationHeaderBlock.getUniqueReference());

            detail.setDetailFileName(fileName);
            detail.setCreatetime(LocalDateTime.now());
            // Customer ID comes from the current EBContext obtained statically, not from the
            // context field set by initContext.
            detail.setCustomId(EBContext.getContext().getCustomID());
            detail.setTxDate(transTime);

            detail.setCurrency(currency);
            BigDecimal amount = field61.getComponent5AsBigDecimal();
            String creditOrDebit = field61.getComponent3();
            // RD (reversal of debit) counts as credit and RC (reversal of credit) as debit; the
            // amount keeps the value parsed from component 5 and only the flag carries the
            // direction.
            if ("C".equalsIgnoreCase(creditOrDebit) || "RD".equalsIgnoreCase(creditOrDebit)) {
                detail.setCordFlag(Constants.CREDIT);
                detail.setTxAmt(amount);
            } else if ("D".equalsIgnoreCase(creditOrDebit) || "RC".equalsIgnoreCase(creditOrDebit)) {
                detail.setCordFlag(Constants.DEBIT);
                detail.setTxAmt(amount);
            } else {
                logger.info(String.format(
                        ResManager.loadKDString(
                "未能确定借贷标志[%1$s]所属的类型,无法设置金额借贷方向.",
                        "UOBSG_DC_MT940_Handler_3",
                        "ebg-aqap-banks-uobsg-dc", new Object[0]),
                        creditOrDebit));
                // Lines with an unknown mark are logged and skipped, so they add nothing to the
                // running balance.
                continue;
            }

            String custRef = field61.getComponent7() == null ? "" : field61.getComponent7().trim().toLowerCase();
            detail.setExtField1(custRef);

            String transType = field61.getComponent6();
            detail.setTransType(transType);

            // The explanation starts as the reference and component 8 joined by a space, e.g. "ab"
            // and "xyz" give "ab xyz".
            String explanation = String.join(" ", Lists.newArrayList(custRef, field61.getComponent8() == null ? "" : field61.getComponent8()));

            // Searches for an 86 tag with this 61's index and the next index as bounds; null means
            // no narrative is added.
            Tag tag86 = SwiftTagsUtils.getTagBetween(tags, "86", tagIndex, (tagIndex + 1));

            StringBuilder explanationBuilder = new StringBuilder(explanation);
            explanationBuilder.append("\n");
            if (null != tag86) {
                Field86 field86 = new Field86(tag86.getTagValue());
                List<String> field86List = field86.getComponents();
                // Non-empty components other than the literal text "null" are appended with no
                // separator between them.
                for (String component : field86List) {
                    if (!StringUtils.isEmpty(component) && !"null".equals(component)) {
                        explanationBuilder.append(component);
                    }
                }
            }

            // Double slashes are removed from the whole text, then outer whitespace is trimmed,
            // including the newline when no 86 text was added.
            detail.setExplanation(explanationBuilder.toString().replace("//", "").trim());
            detail.setDetailType("940");
            detailInfoList.add(detail);
        }
    }


    /**
     * Walks the whole detail list in order, and only details with this account and date get a
     * balance, each being the running total after its own amount; e.g. opening 100, a credit of 30
     * then a debit of 50 give balances 130 then 80.
     */
    private void calcBalance(List<OverseaDetail> detailList, BigDecimal currentValue, String accNo, LocalDate date) {
        //账号1 -> 日期1 -> 账号1 本日当前余额 = 账号+(贷方金额合计) - 账号+(借方金额合计)
        for (OverseaDetail info : detailList) {
            if (!info.getTxDate().equals(date) || !info.getNumber().equals(accNo)) {
                continue;
            }

            BigDecimal txAmt = info.getTxAmt();
            if (Constants.CREDIT.equals(info.getCordFlag())) {
                currentValue = currentValue.add(txAmt);
            } else {
                currentValue = currentValue.subtract(txAmt);
            }

            info.setBalance(currentValue);
        }
    }

}
