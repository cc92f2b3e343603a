package de.alvifen.balance.calculation;

import java.util.Vector;

/**
 * Arbeitszeit-Basisdefinitionen: wie lang die Zeitintervalle (Jahr ... Sekunde) in
 * Arbeitszeit sind, und die Bezugseinheit, auf die die statische Berechnung die
 * Kostenparameter normiert. Editiert im Workingtime_BasicdefinitionsDialog.
 */
public class Workingtime_Basicdefinitions {

	/** Bezugseinheit der Berechnung */
	public String phys_referenceunit = "Stunde";

	public int a_year_in_workingdays = 220;

	protected int b_quarter_in_months = 3;

	protected int c_month_in_workingdays = 20;

	public int d_day_in_hours = 8;

	protected int e_shift_in_hours = 8;

	protected int f_hours_in_minutes = 60;

	protected int g_minutes_in_seconds = 60;

	protected int h_seconds_in_milliseconds = 1000;

	/**
	 * Die Zeitintervalle, denen ein Kostenparameter zugerechnet werden kann;
	 * "Anschaffung" ist ein einmaliger Betrag und kein Zeitintervall.
	 */
	public Vector getWorkingtime_BasicdefinitionNames() {
		Vector names = new Vector();
		names.add("Jahr");
		names.add("Quartal");
		names.add("Monat");
		names.add("Tag");
		names.add("Schicht");
		names.add("Stunde");
		names.add("Minute");
		names.add("Sekunde");
		names.add("Anschaffung");
		return names;
	}

	/**
	 * Sekunden Arbeitszeit eines Zeitintervalls. Nie 0: ein einmaliger Betrag
	 * ("Anschaffung") faellt nicht pro Zeit an, seine Sekundenzahl ist unendlich.
	 */
	public double getSecondsPerTimeSlice(String timeSlice) {
		double hour = f_hours_in_minutes * g_minutes_in_seconds;
		if (timeSlice.equals("Jahr"))
			return a_year_in_workingdays * d_day_in_hours * hour;
		if (timeSlice.equals("Quartal"))
			return b_quarter_in_months * c_month_in_workingdays * d_day_in_hours * hour;
		if (timeSlice.equals("Monat"))
			return c_month_in_workingdays * d_day_in_hours * hour;
		if (timeSlice.equals("Tag"))
			return d_day_in_hours * hour;
		if (timeSlice.equals("Schicht"))
			return e_shift_in_hours * hour;
		if (timeSlice.equals("Stunde"))
			return hour;
		if (timeSlice.equals("Minute"))
			return g_minutes_in_seconds;
		if (timeSlice.equals("Anschaffung"))
			return Double.POSITIVE_INFINITY;
		return 1;
	}

	/**
	 * Faktor, mit dem ein Wert pro Zeitintervall in einen Wert pro Bezugseinheit umgerechnet wird.
	 */
	public double getWorkingtimeDividingFactor(String timeSlice) {
		return getSecondsPerTimeSlice(phys_referenceunit) / getSecondsPerTimeSlice(timeSlice);
	}

	public String getPhys_referenceunit() {
		return phys_referenceunit;
	}

	public void setPhys_referenceunit(String aPhys_referenceunit) {
		phys_referenceunit = aPhys_referenceunit;
	}

	public int getA_year_in_workingdays() {
		return a_year_in_workingdays;
	}

	public void setA_year_in_workingdays(int aValue) {
		a_year_in_workingdays = aValue;
	}

	public int getB_quarter_in_months() {
		return b_quarter_in_months;
	}

	public void setB_quarter_in_months(int aValue) {
		b_quarter_in_months = aValue;
	}

	public int getC_month_in_workingdays() {
		return c_month_in_workingdays;
	}

	public void setC_month_in_workingdays(int aValue) {
		c_month_in_workingdays = aValue;
	}

	public int getD_day_in_hours() {
		return d_day_in_hours;
	}

	public void setD_day_in_hours(int aValue) {
		d_day_in_hours = aValue;
	}

	public int getE_shift_in_hours() {
		return e_shift_in_hours;
	}

	public void setE_shift_in_hours(int aValue) {
		e_shift_in_hours = aValue;
	}

	public int getF_hours_in_minutes() {
		return f_hours_in_minutes;
	}

	public void setF_hours_in_minutes(int aValue) {
		f_hours_in_minutes = aValue;
	}

	public int getG_minutes_in_seconds() {
		return g_minutes_in_seconds;
	}

	public void setG_minutes_in_seconds(int aValue) {
		g_minutes_in_seconds = aValue;
	}

	public int getH_seconds_in_milliseconds() {
		return h_seconds_in_milliseconds;
	}

	public void setH_seconds_in_milliseconds(int aValue) {
		h_seconds_in_milliseconds = aValue;
	}
}
