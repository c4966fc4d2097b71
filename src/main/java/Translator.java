/**
 * Maps an English key to its Arabic text by comparing it with each known key in turn and returning
 * the first match. Keys must match exactly, case and spaces included, so "doxology Count" finds
 * its text but "Doxology Count" does not. Any unknown key returns the fixed string "No
 * Translation", and a null key throws NullPointerException from equals. The "AboutText" key
 * returns a multi-line block whose lines are joined with newline characters.
 */
public final class Translator {

    public static String translate(String text) {
        if (text.equals("Back")) {
            return "رجوع";
        } else if (text.equals("Azkar")) {
            return "أذكار";
        } else if (text.equals("View")) {
            return "عرض";
        } else if (text.equals("doxology")) {
            return "تسبيح";
        } else if (text.equals("About")) {
            return "عن التطبيق";
        } else if (text.equals("Exit")) {
            return "خروج";
        } else if (text.equals("Confirm")) {
            return "تأكيد";
        } else if (text.equals("Yes")) {
            return "نعم";
        } else if (text.equals("No")) {
            return "لا";
        } else if (text.equals("ExitConfirmation")) {
            return "هل تريد الخروج من أذكار؟";
        } else if (text.equals("Instractions")) {
            return "تعليمات";
        } else if (text.equals("Setting")) {
            return "ضبط";
        } else if (text.equals("Arabic")) {
            return "عربي";
        } else if (text.equals("English")) {
            return "انجليزي";
        } else if (text.equals("doxology Count")) {
            return "عدد مرات التسبيح";
        } else if (text.equals("Active")) {
            return "نشط";
        } else if (text.equals("Not Active")) {
            return "غير نشط";
        } else if (text.equals("Azkar Alert")) {
            return "تنبيه الاذكار";
        } else if (text.equals("Language")) {
            return "اللغة";
        } else if (text.equals("Morning Azkar")) {
            return "أذكار الصباح";
        } else if (text.equals("Evening Azkar")) {
            return "أذكار المساء";
        }else if (text.equals("AboutText")) {
            return "أذكار: "
                    + "\n"
                    + " محتويات هذا البرنامج"
                    + "\n"
                    + " تــمت مراجعتها"
                    + "\n"
                    + " بواسطــه  الأزهـــــر"
                    + "\n"
                    + "  الشريـف ولا يـوجد"
                    + "\n"
                    + " بـها ما يتعــــــارض"
                    + "\n"
                    + " مع العـقـيدة الإسلامية"
                    + "\n"
                    + " الاصدار 1.12.12"
                    + "\n"
                    + " التاريخ: 30 يوليو 2006"
                    + "\n"
                    + " حقوق الطبع محفوظة لدي شركة نورسوفت 2006"
                    + "\n"
                    + "www.noorsoft.example"
                    + "\n"
                    + " البريد الالكتروني"
                    + "\n"
                    + "Email: info@noorsoft.example";
        }
        return "No Translation";
    }
}
