/*
 * Edits the persisted preferences: the tasbeeh target (33 or 99), whether reminders are on, and
 * the morning and evening reminder times. Each change reported to itemStateChanged is written into
 * the static fields of SettingsStore and saved at once. The form's contents are rebuilt so the two
 * time fields appear only while reminders are on.
 */
import java.util.Date;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public final class SettingsForm extends Form implements ItemStateListener, CommandListener {

	AzkarMidlet midlet;

	ChoiceGroup doxologyGroup;

	ChoiceGroup alertGroup;

	DateField morningDate;

	DateField eveningDate;

	Command backCommand;

	public SettingsForm(AzkarMidlet midlet, Displayable nextScreen) {
		super(Translator.translate("Setting"));

		this.midlet = midlet;
		morningDate = new DateField(Translator.translate("Morning Azkar"), DateField.TIME);
		eveningDate = new DateField(Translator.translate("Evening Azkar"), DateField.TIME);

		backCommand = new Command(Translator.translate("Back"), Command.BACK, 0);

		doxologyGroup = new ChoiceGroup(Translator.translate("doxology Count"), Choice.EXCLUSIVE);
		doxologyGroup.append("33", null);
		doxologyGroup.append("99", null);

		// Any stored count other than 33 preselects 99.
		if (SettingsStore.doxologyCount == 33)
			doxologyGroup.setSelectedIndex(0, true);
		else
			doxologyGroup.setSelectedIndex(1, true);

		this.append(doxologyGroup);

		alertGroup = new ChoiceGroup(Translator.translate("Azkar Alert"), Choice.EXCLUSIVE);
		alertGroup.append(Translator.translate("Active"), null);
		alertGroup.append(Translator.translate("Not Active"), null);
		// alarmActive doubles as the choice index, so it must be 0 (active) or 1 (not active).
		alertGroup.setSelectedIndex(SettingsStore.alarmActive, true);
		this.append(alertGroup);
		
		if(SettingsStore.alarmActive == 0){
			this.showDateFields();
		}

		this.setItemStateListener(this);
		this.addCommand(backCommand);
		this.setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			// Returns to a newly built main menu rather than to an earlier screen.
			Display.getDisplay(midlet).setCurrent(new MainMenu(midlet));
		}
	}

	public final void itemStateChanged(Item item) {
		int doxologyCount;
		if (item.equals(alertGroup)) {
			switch (alertGroup.getSelectedIndex()) {
			case 0:
				// Switching on appends the time fields after the two choice groups, filled with
				// the stored times.
				SettingsStore.alarmActive = 0;
				SettingsStore.saveAlarmActive();
				this.showDateFields();
				return;
			case 1:
				SettingsStore.alarmActive = 1;
				SettingsStore.saveAlarmActive();
				// Switching off empties the form and adds back only the two choice groups, which
				// drops the time fields.
				this.showChoiceGroups();

				return;
			}

		} else if (item.equals(doxologyGroup)) {
			switch (doxologyGroup.getSelectedIndex()) {
			case 0:
				doxologyCount = 33;
				break;
			case 1:
				doxologyCount = 99;
				break;
			default:
				return;
			}
					
			SettingsStore.doxologyCount = doxologyCount;
			SettingsStore.saveDoxologyCount();

		} else if (item.equals(morningDate)) {
			System.out.println("1");
			// Stored as epoch milliseconds; the reminder task compares only the hour and minute of
			// this value.
			SettingsStore.morningTime = morningDate.getDate().getTime();
			SettingsStore.saveMorningTime();
		} else if (item.equals(eveningDate)) {
			System.out.println("2");
			SettingsStore.eveningTime = eveningDate.getDate().getTime();
			SettingsStore.saveEveningTime();
		}

	}

	private void showChoiceGroups() {
		this.deleteAll();
		this.append(doxologyGroup);
		this.append(alertGroup);
	}

	private void showDateFields() {
		morningDate.setDate(new Date(SettingsStore.morningTime));
		this.append(morningDate);

		eveningDate.setDate(new Date(SettingsStore.eveningTime));
		this.append(eveningDate);
	}
}
