/*
 * Supplies a fixed set of simulator units and working plans to the cost balance module, choosing
 * between two data sets through the pta flag of one shared instance. getSimulationUnits walks the
 * unit numbers from getSimulationNumberList, gets each unit's attributes as strings from
 * getDataFromSimulationUnit, and parses them into SimulatorPermanentUnit objects. getWorkingPlans
 * does the same for plans, and getDataFromWorkingPlan also builds each plan's transactions,
 * looking up each transaction's unit by number through
 * SimulatorPermanentUnit.findSimulationUnitByNumber. Both public builders read pta each time they
 * are called, so changing it between the two calls mixes units from one data set with plans from
 * the other.
 */
package de.alvifen.module.costBalance.transferDataFromSFXToCostbalance;

import de.alvifen.module.costBalance.SimulatorUnits.SimulatorPermanentUnit;
import de.alvifen.module.costBalance.costWorkingPlans.SimulationWorkingPlan;
import de.alvifen.module.costBalance.costWorkingPlans.Transaction;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Singleton holding the data-set switch; callers reach it only through staticTransfer, because the
 * constructor is private.
 */
public class StaticTransfer {
	
	/**
	 * Set once by the static initializer below when the class is first initialized, and never
	 * reassigned inside this class.
	 */
	public static StaticTransfer staticTransfer;
	
	static {
		staticTransfer = new StaticTransfer();
	}
	
	//Einschalten des Parameters fuer das Pilotsystem PTA
	public boolean pta; 
	
	/**
	 * Starts with pta false, so until a caller sets the public field to true, both builders return
	 * the non-PTA data set.
	 */
	private StaticTransfer() {
		pta = false;
	}
	
	
	/**
	 * Returns a new list on every call, one unit per entry of the number list, in list order: nine
	 * units when pta is false and twelve when it is true.
	 */
	public ArrayList getSimulationUnits()	{
		ArrayList SimulationUnits = new ArrayList();
		
		// Passes the instance's pta field, so the unit numbers and the attribute tables below
		// always come from the same data set.
		Enumeration numberList = getSimulationNumberList(pta);
		while (numberList.hasMoreElements())	{
			
			// Numbers are kept as strings in the list, so each one is parsed back to an int before
			// the attribute lookup.
			int actualNumber = Integer.valueOf((String)numberList.nextElement()).intValue();
			
			// For a number that has no case in the matching switch, the table comes back empty,
			// every get below yields null, and Integer.valueOf(null) throws NumberFormatException;
			// each number in the current lists has a case.
			Hashtable dataFromActualUnit = getDataFromSimulationUnit(actualNumber, pta);
			
			String name = (String)dataFromActualUnit.get("name");
			String number = (String)dataFromActualUnit.get("number");
			String basicType = (String)dataFromActualUnit.get("basicType");
			String variant = (String)dataFromActualUnit.get("variant");
			
			// All four attributes are parsed from strings here; for example, PTA unit 7 becomes
			// name PTABohrzentrum, number 7, basic type 7, variant 36.
			SimulatorPermanentUnit actualUnit = new SimulatorPermanentUnit(name, Integer.valueOf(number).intValue(), Integer.valueOf(basicType).intValue(), Integer.valueOf(variant).intValue());
			
			SimulationUnits.add(actualUnit);
		}
		
		return SimulationUnits;
	}
	
	
	/**
	 * Public and takes pta as a parameter instead of reading the field, so a caller can list
	 * either data set without touching the shared flag.
	 */
	public Enumeration getSimulationNumberList(boolean pta)	{
		Vector numberList = new Vector();
		
		// The PTA list is not in ascending order (11 comes before 8, 60 before 6), and
		// getSimulationUnits builds units in exactly this order.
		if (pta)	{
			numberList.add("1");
			numberList.add("2");
			numberList.add("3");
			numberList.add("4");
			numberList.add("5");
			numberList.add("11");
			numberList.add("8");
			numberList.add("10");
			numberList.add("60");
			numberList.add("6");
			numberList.add("7");
			numberList.add("59");
		}
		else	{
			// Non-PTA unit numbers; 14 and 21 have attribute cases below but are not listed here,
			// so getSimulationUnits never builds them.
			numberList.add("1");
			numberList.add("2");
			numberList.add("6");
			numberList.add("7");
			numberList.add("8");
			numberList.add("9");
			numberList.add("10");
			numberList.add("11");
			numberList.add("12");
		}

		
		return numberList.elements();
	}
	
	
	
	/**
	 * Returns a new table with the string keys name, number, basicType and variant, all with
	 * string values, or an empty table when the number has no case.
	 */
	private Hashtable getDataFromSimulationUnit(int actualNumber, boolean pta)	{
		Hashtable dataFromSimulationUnit = new Hashtable();
		
		// The PTA branch reuses the same basic type and variant for units of one kind, e.g. units
		// 3, 4 and 5 are all PTAFräsen with basic type 7 and variant 39, and differ only in
		// number.
		if (pta)
			switch((int)actualNumber)	{
				case 1:
					dataFromSimulationUnit.put("name", "PTAQuelle"); dataFromSimulationUnit.put("number", "1"); dataFromSimulationUnit.put("basicType", "1"); dataFromSimulationUnit.put("variant", "40");	break;
				case 2:
					dataFromSimulationUnit.put("name", "PTASenke"); dataFromSimulationUnit.put("number", "2"); dataFromSimulationUnit.put("basicType", "2"); dataFromSimulationUnit.put("variant", "40"); break;
				case 3:
					dataFromSimulationUnit.put("name", "PTAFräsen"); dataFromSimulationUnit.put("number", "3"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "39"); break;	
				case 4:
					dataFromSimulationUnit.put("name", "PTAFräsen"); dataFromSimulationUnit.put("number", "4"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "39"); break;	
				case 5:
					dataFromSimulationUnit.put("name", "PTAFräsen"); dataFromSimulationUnit.put("number", "5"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "39"); break;	
				case 6:
					dataFromSimulationUnit.put("name", "PTAUmspannen"); dataFromSimulationUnit.put("number", "6"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "35"); break;	
				case 7:
					dataFromSimulationUnit.put("name", "PTABohrzentrum"); dataFromSimulationUnit.put("number", "7"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "36"); break;	
				case 8:
					dataFromSimulationUnit.put("name", "PTASchleifen"); dataFromSimulationUnit.put("number", "8"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "37"); break;	
				case 10:
					dataFromSimulationUnit.put("name", "PTANCPoolverwalter"); dataFromSimulationUnit.put("number", "10"); dataFromSimulationUnit.put("basicType", "19"); dataFromSimulationUnit.put("variant", "40"); break;	
				case 11:
					dataFromSimulationUnit.put("name", "PTADrehen"); dataFromSimulationUnit.put("number", "11"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "38"); break;	
				case 59:
					dataFromSimulationUnit.put("name", "PTABohrzentrum"); dataFromSimulationUnit.put("number", "59"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "36"); break;	
				case 60:
					dataFromSimulationUnit.put("name", "PTANCPoolverwalter"); dataFromSimulationUnit.put("number", "60"); dataFromSimulationUnit.put("basicType", "19"); dataFromSimulationUnit.put("variant", "40"); break;	
				// Unknown numbers fall through to here and leave the table empty instead of
				// failing; the parse in getSimulationUnits is what then throws.
				default:
					break;
			}
		else
			switch((int)actualNumber)	{
				// Quellen
				case 1:
					dataFromSimulationUnit.put("name", "Quelle"); dataFromSimulationUnit.put("number", "1"); dataFromSimulationUnit.put("basicType", "1"); dataFromSimulationUnit.put("variant", "40");	break;
				// Senken
				case 2:
					dataFromSimulationUnit.put("name", "Senke"); dataFromSimulationUnit.put("number", "2"); dataFromSimulationUnit.put("basicType", "2"); dataFromSimulationUnit.put("variant", "40"); break;	
				// Fräsmaschinen
				case 6:
					dataFromSimulationUnit.put("name", "Fräsmaschine"); dataFromSimulationUnit.put("number", "6"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "39"); break;	
				case 7:
					dataFromSimulationUnit.put("name", "Fräsmaschine"); dataFromSimulationUnit.put("number", "7"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "39"); break;	
				case 8:
					dataFromSimulationUnit.put("name", "Fräsmaschine"); dataFromSimulationUnit.put("number", "8"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "39"); break;	
				case 9:
					dataFromSimulationUnit.put("name", "Drehmaschine"); dataFromSimulationUnit.put("number", "9"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "38"); break;
				case 10:
					dataFromSimulationUnit.put("name", "Schleifmaschine"); dataFromSimulationUnit.put("number", "10"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "37"); break;	
				case 11:
					dataFromSimulationUnit.put("name", "Messmaschine"); dataFromSimulationUnit.put("number", "11"); dataFromSimulationUnit.put("basicType", "7"); dataFromSimulationUnit.put("variant", "35"); break;	
				case 12:
					dataFromSimulationUnit.put("name", "Poolverwalter"); dataFromSimulationUnit.put("number", "12"); dataFromSimulationUnit.put("basicType", "19"); dataFromSimulationUnit.put("variant", "40"); break;
				case 14:
					dataFromSimulationUnit.put("name", "Weiche"); dataFromSimulationUnit.put("number", "14"); dataFromSimulationUnit.put("basicType", "4"); dataFromSimulationUnit.put("variant", "40"); break;	
				case 21:
					dataFromSimulationUnit.put("name", "Stauförderer"); dataFromSimulationUnit.put("number", "21"); dataFromSimulationUnit.put("basicType", "3"); dataFromSimulationUnit.put("variant", "40"); break;	
					

				// Same empty-table result as the PTA default for any number outside the listed
				// cases.
				default:
						break;
			}
		
		
		// The number stored inside the table always equals the case it came from, so the parsed
		// unit number matches the requested one.
		return dataFromSimulationUnit;
	}
	
	
	
	
	/**
	 * Builds one SimulationWorkingPlan per number from getWorkingPlanNumberList, each carrying its
	 * transaction table, and then appends one more plan.
	 */
	public ArrayList getWorkingPlans()	{
		ArrayList WorkingPlans = new ArrayList();
		
		// Reads the same pta field as getSimulationUnits, so plans and the units their
		// transactions refer to stay in one data set only if the flag is unchanged between the two
		// calls.
		Enumeration numberList = getWorkingPlanNumberList(pta);
		while (numberList.hasMoreElements())	{
			int actualNumber = Integer.valueOf((String)numberList.nextElement()).intValue();
			
			Hashtable dataFromActualPlan = getDataFromWorkingPlan(actualNumber, pta);
			
			
			String name = (String)dataFromActualPlan.get("name");
			String number = (String)dataFromActualPlan.get("number");
			String fixedOrderQuantity = (String)dataFromActualPlan.get("fixedOrderQuantity");
			
			// The table is stored under "transactions" by getDataFromWorkingPlan and is keyed by
			// Integer transaction numbers starting at 1.
			Hashtable transactions = (Hashtable)dataFromActualPlan.get("transactions");
			
			
			// fixedOrderQuantity is parsed from its string, e.g. 500 for both PTA plans and 150 or
			// 300 for the non-PTA plans.
			SimulationWorkingPlan actualPlan = new SimulationWorkingPlan(Integer.valueOf(number).intValue(), name, Integer.valueOf(fixedOrderQuantity).intValue());
			actualPlan.setTransactions(transactions);
			
			WorkingPlans.add(actualPlan);
		}
		
		
		
		
		// Built with the no-argument constructor and added after the loop, so the returned list
		// has one entry more than the number list: with two plan numbers it holds three plans.
		SimulationWorkingPlan actualPlan = new SimulationWorkingPlan();

		WorkingPlans.add(actualPlan);
		
		return WorkingPlans;
	}
	

	
	
	/**
	 * Both data sets list plan numbers 1 and 2, so pta changes only which plan data those numbers
	 * resolve to.
	 */
	public Enumeration getWorkingPlanNumberList(boolean pta)	{
		Vector numberList = new Vector();
		
		if (pta)	{
			numberList.add("1");
			numberList.add("2");
		}
		else	{
			numberList.add("1");
			numberList.add("2");

		}
		
		
		return numberList.elements();
	}
	
	
	
	/**
	 * Returns the plan's string attributes plus, under "transactions", a table of Transaction
	 * objects built from the hard-coded steps of that plan.
	 */
	private Hashtable getDataFromWorkingPlan(int actualNumber, boolean pta)	{
		Hashtable dataFromWorkingPlan = new Hashtable();
		
		if (pta)	{
			switch((int)actualNumber)	{
				case 1:
					// numberOfTransactions controls how many steps the loop below builds, so it
					// must match the count of transaction cases for the plan: 8 for Deckel-R001, 4
					// for Gehaeuse-A001.
					dataFromWorkingPlan.put("name", "Deckel-R001"); dataFromWorkingPlan.put("number", "1"); dataFromWorkingPlan.put("fixedOrderQuantity", "500"); dataFromWorkingPlan.put("numberOfTransactions", "8");	break;
				case 2:
					dataFromWorkingPlan.put("name", "Gehaeuse-A001"); dataFromWorkingPlan.put("number", "2"); dataFromWorkingPlan.put("fixedOrderQuantity", "500"); dataFromWorkingPlan.put("numberOfTransactions", "4"); break;	
				default:
						break;
				}
		}
		else	{
			switch((int)actualNumber)	{
				case 1:
					dataFromWorkingPlan.put("name", "Produkt 1"); dataFromWorkingPlan.put("number", "1"); dataFromWorkingPlan.put("fixedOrderQuantity", "150"); dataFromWorkingPlan.put("numberOfTransactions", "6");	break;
				case 2:
					dataFromWorkingPlan.put("name", "Produkt 2"); dataFromWorkingPlan.put("number", "2"); dataFromWorkingPlan.put("fixedOrderQuantity", "300"); dataFromWorkingPlan.put("numberOfTransactions", "5"); break;	
				default:
						break;
				}
		}

		
		
		// For a plan number without a case, this value is null and the parse on the next line
		// throws NumberFormatException before any transaction is built.
		String numberOfTransactions = (String)dataFromWorkingPlan.get("numberOfTransactions");
		int i_numberOfTransactions = Integer.valueOf(numberOfTransactions).intValue();
		
		// Filled with one entry per step and handed to the plan through the returned table.
		Hashtable transactions = new Hashtable();
		
		
		// Counts from 1 up to and including the step count, matching the transaction case labels;
		// for PTA plan 1 this builds steps 1 to 8.
		for (int actualTransactionNumber = 1; actualTransactionNumber <= i_numberOfTransactions; actualTransactionNumber++)	{
			
			Hashtable dataFromTransaction = new Hashtable();
			
			if (pta)	{
			switch((int)actualNumber)	{
				// Each transaction names a unit number from the PTA unit list, here 1, 10, 11, 60,
				// 6, 8 and 2, so every step refers to a unit that getSimulationUnits builds for
				// the same data set.
				case 1:		//WorkingPlan Deckel-R001
					switch((int)actualTransactionNumber)	{
						case 1:
							dataFromTransaction.put("name", "Aufspannen"); dataFromTransaction.put("number", "1"); dataFromTransaction.put("simulatorUnitNumber", "1"); dataFromTransaction.put("transactionTime", "12");	break;
						case 2:
							dataFromTransaction.put("name", "Fräsen"); dataFromTransaction.put("number", "2"); dataFromTransaction.put("simulatorUnitNumber", "10"); dataFromTransaction.put("transactionTime", "1080"); break;	
						case 3:
							dataFromTransaction.put("name", "Drehen"); dataFromTransaction.put("number", "3"); dataFromTransaction.put("simulatorUnitNumber", "11"); dataFromTransaction.put("transactionTime", "960"); break;
						case 4:
							dataFromTransaction.put("name", "BohrenundGewinde"); dataFromTransaction.put("number", "4"); dataFromTransaction.put("simulatorUnitNumber", "60"); dataFromTransaction.put("transactionTime", "600"); break;
						case 5:
							dataFromTransaction.put("name", "Umspannen"); dataFromTransaction.put("number", "5"); dataFromTransaction.put("simulatorUnitNumber", "6"); dataFromTransaction.put("transactionTime", "240"); break;
						case 6:
							dataFromTransaction.put("name", "Fräsen"); dataFromTransaction.put("number", "6"); dataFromTransaction.put("simulatorUnitNumber", "10"); dataFromTransaction.put("transactionTime", "180"); break;
						case 7:
							dataFromTransaction.put("name", "Schleifen"); dataFromTransaction.put("number", "7"); dataFromTransaction.put("simulatorUnitNumber", "8"); dataFromTransaction.put("transactionTime", "480"); break;
						case 8:
							dataFromTransaction.put("name", "Abspannen"); dataFromTransaction.put("number", "8"); dataFromTransaction.put("simulatorUnitNumber", "2"); dataFromTransaction.put("transactionTime", "6"); break;
						default:
							break;
					}
					// Needed so PTA plan 1 does not fall through into the plan 2 steps and
					// overwrite the entries just stored.
					break;
					
				case 2:		//WorkingPlan Gehaeuse-A001
					switch((int)actualTransactionNumber)	{
					case 1:
						dataFromTransaction.put("name", "Aufspannen"); dataFromTransaction.put("number", "1"); dataFromTransaction.put("simulatorUnitNumber", "1"); dataFromTransaction.put("transactionTime", "12");	break;
					case 2:
						dataFromTransaction.put("name", "Fräsen"); dataFromTransaction.put("number", "2"); dataFromTransaction.put("simulatorUnitNumber", "10"); dataFromTransaction.put("transactionTime", "240"); break;
					case 3:
						dataFromTransaction.put("name", "BohrenundGewinde"); dataFromTransaction.put("number", "3"); dataFromTransaction.put("simulatorUnitNumber", "60"); dataFromTransaction.put("transactionTime", "300"); break;
					case 4:
						dataFromTransaction.put("name", "Abspannen"); dataFromTransaction.put("number", "4"); dataFromTransaction.put("simulatorUnitNumber", "2"); dataFromTransaction.put("transactionTime", "12"); break;
					default:
						break;
				}
				break;	
				// An unknown plan never reaches this loop, because the step-count parse has
				// already thrown.
				default:
					break;
			}
			}
			else	{
				switch((int)actualNumber)	{
				// Non-PTA steps use units 1, 12, 9, 10, 11 and 2, all from the non-PTA unit list;
				// the first and last steps have a time of 0.
				case 1:		//WorkingPlan Produkt 1
					switch((int)actualTransactionNumber)	{
						case 1:
							dataFromTransaction.put("name", "Quelle"); dataFromTransaction.put("number", "1"); dataFromTransaction.put("simulatorUnitNumber", "1"); dataFromTransaction.put("transactionTime", "0");	break;
						case 2:
							dataFromTransaction.put("name", "Fräsen"); dataFromTransaction.put("number", "2"); dataFromTransaction.put("simulatorUnitNumber", "12"); dataFromTransaction.put("transactionTime", "1560"); break;	
						case 3:
							dataFromTransaction.put("name", "Drehen"); dataFromTransaction.put("number", "3"); dataFromTransaction.put("simulatorUnitNumber", "9"); dataFromTransaction.put("transactionTime", "814"); break;
						case 4:
							dataFromTransaction.put("name", "Schleifen"); dataFromTransaction.put("number", "4"); dataFromTransaction.put("simulatorUnitNumber", "10"); dataFromTransaction.put("transactionTime", "36"); break;
						case 5:
							dataFromTransaction.put("name", "Messen"); dataFromTransaction.put("number", "5"); dataFromTransaction.put("simulatorUnitNumber", "11"); dataFromTransaction.put("transactionTime", "12"); break;
						case 6:
							dataFromTransaction.put("name", "Senke"); dataFromTransaction.put("number", "6"); dataFromTransaction.put("simulatorUnitNumber", "2"); dataFromTransaction.put("transactionTime", "0"); break;
						default:
							break;
					}
					break;
					
				case 2:		//WorkingPlan Produkt 2
					switch((int)actualTransactionNumber)	{
					case 1:
						dataFromTransaction.put("name", "Quelle"); dataFromTransaction.put("number", "1"); dataFromTransaction.put("simulatorUnitNumber", "1"); dataFromTransaction.put("transactionTime", "0");	break;
					case 2:
						dataFromTransaction.put("name", "Fräsen"); dataFromTransaction.put("number", "2"); dataFromTransaction.put("simulatorUnitNumber", "12"); dataFromTransaction.put("transactionTime", "420"); break;
					case 3:
						dataFromTransaction.put("name", "Drehen"); dataFromTransaction.put("number", "3"); dataFromTransaction.put("simulatorUnitNumber", "9"); dataFromTransaction.put("transactionTime", "125"); break;
					case 4:
						dataFromTransaction.put("name", "Messen"); dataFromTransaction.put("number", "4"); dataFromTransaction.put("simulatorUnitNumber", "11"); dataFromTransaction.put("transactionTime", "5"); break;
					case 5:
						dataFromTransaction.put("name", "Senke"); dataFromTransaction.put("number", "5"); dataFromTransaction.put("simulatorUnitNumber", "2"); dataFromTransaction.put("transactionTime", "0"); break;
					default:
						break;
				}
				break;	
				default:
					break;
			}
			}
			
			// If the step count were larger than the number of cases, the transaction table would
			// be empty here and parsing simulatorUnitNumber would throw NumberFormatException.
			String name = (String)dataFromTransaction.get("name");
			String number = (String)dataFromTransaction.get("number");
			String simulatorUnitNumber = (String)dataFromTransaction.get("simulatorUnitNumber");
			
			// The unit is looked up by number instead of being created here, so the lookup result
			// depends on what SimulatorPermanentUnit holds at the time of this call.
			SimulatorPermanentUnit simulatorUnit = SimulatorPermanentUnit.findSimulationUnitByNumber(Integer.valueOf(simulatorUnitNumber).intValue());
			String transactionTime = (String)dataFromTransaction.get("transactionTime");
			
			// The step number and time are parsed from their strings; e.g. PTA plan 1 step 2
			// becomes number 2, name Fräsen, the unit numbered 10, and time 1080.
			Transaction actualTransaction = new Transaction(Integer.valueOf(number).intValue(), name, simulatorUnit, Integer.valueOf(transactionTime).intValue());
			// Keyed by the loop counter, which equals the step's own number, so the keys run
			// without gaps from 1 to the step count.
			transactions.put(new Integer(actualTransactionNumber), actualTransaction);
		}
		
		
		
		// Added after the loop so the returned table holds both the plan attributes and its
		// finished transaction table, which getWorkingPlans reads under this key.
		dataFromWorkingPlan.put("transactions", transactions);
		
		return dataFromWorkingPlan;
	}
	
	
	

}
