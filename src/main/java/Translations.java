/**
 * Maps an English key to a fixed Arabic string through a chain of exact, case-sensitive equals
 * checks, returning "No Translation" for any key not listed. Keys must be spelled as callers pass
 * them, including "Instractions" and "doxology Count"; one letter off falls through to the
 * fallback. A null key throws NullPointerException because equals is called on it. The "AboutText"
 * entry is several lines joined with newline characters for display in an alert. Each call walks
 * the chain from the top, so a key costs one comparison per entry above it.
 */
public final class Translations {
	public static String translate( String name )
	{
		if( name.equals( "Back" ) )
		{
			return "رجوع" ;
		}
		else if( name.equals( "Azkar" ) )
		{
			return "أذكار" ;
		}
		else if( name.equals( "View" ) )
		{
			return "عرض" ;
		}
		else if( name.equals( "doxology" ) )
		{
			return "تسبيح" ;
		}
		else if( name.equals( "About" ) )
		{
			return "عن التطبيق" ;
		}
		else if( name.equals( "Exit" ) )
		{
			return "خروج" ;
		}
		else if( name.equals( "Confirm" ) )
		{
			return "تأكيد" ;
		}
		else if( name.equals( "Yes" ) )
		{
			return "نعم" ;
		}
		else if( name.equals( "No" ) )
		{
			return "لا" ;
		}
		else if( name.equals( "ExitConfirmation" ) )
		{
			return "هل تريد الخروج من أذكار؟" ;
		}
		else if( name.equals( "Instractions" ) )
		{
			return "تعليمات" ;
		}
		else if( name.equals( "Setting" ) )
		{
			return "ضبط" ;
		}
		else if( name.equals( "Arabic" ) )
		{
			return "عربي" ;
		}
		else if( name.equals( "English" ) )
		{
			return "انجليزي" ;
		}
		else if( name.equals( "doxology Count" ) )
		{
			return "عدد مرات التسبيح" ;
		}
		else if( name.equals( "Active" ) )
		{
			return "نشط" ;
		}
		else if( name.equals( "Not Active" ) )
		{
			return "غير نشط" ;
		}
		else if( name.equals( "Azkar Alert" ) )
		{
			return "تنبيه الاذكار" ;
		}
		else if( name.equals( "Language" ) )
		{
			return "اللغة" ;
		}
		else if( name.equals( "Morning Azkar" ) )
		{
			return "أذكار الصباح" ;
		}
		else if( name.equals( "Evening Azkar" ) )
		{
			return "أذكار المساء" ;
		}
		else if( name.equals( "AboutText" ) )
		{
			return "\u0623\u0630\u0643\u0627\u0631\n" +
			"\u0645\u062d\u062a\u0648\u064a\u0627\u062a \u0647\u0630\u0627 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c\n" +
			"\u062a\u0640\u0640\u0645\u062a \u0645\u0631\u0627\u062c\u0639\u062a\u0647\u0627\n" +
			"\u0628\u0648\u0627\u0633\u0637\u0640\u0640\u0647  \u0627\u0644\u0623\u0632\u0647\u0640\u0640\u0640\u0640\u0640\u0631\n" +
			"  \u0627\u0644\u0634\u0631\u064a\u0640\u0641 \u0648\u0644\u0627 \u064a\u0640\u0648\u062c\u062f\n" +
			"\u0628\u0640\u0647\u0627 \u0645\u0627 \u064a\u062a\u0639\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0631\u0636\n" +
			"\u0645\u0639 \u0627\u0644\u0639\u0640\u0642\u0640\u064a\u062f\u0629 \u0627\u0644\u0625\u0633\u0644\u0627\u0645\u064a\u0629\n" +
			"\u0627\u0644\u0627\u0635\u062f\u0627\u0631 1.11.15\n" +
			"\u0627\u0644\u062a\u0627\u0631\u064a\u062e: 30 \u064a\u0648\u0644\u064a\u0648 2006\n" +
			"\u062d\u0642\u0648\u0642 \u0627\u0644\u0637\u0628\u0639 \u0645\u062d\u0641\u0648\u0638\u0629 \u0644\u062f\u064a \u0634\u0631\u0643\u0629 \u0646\u0648\u0631 \u0633\u0648\u0641\u062a 2006\n" +
			"www.nursoft.example\n" +
			"\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a\n" +
			"Email: info@nursoft.example";
		}
		
		
		return "No Translation";
	}
}
