// Stand-in student solution, so that the checks have a student project to run on.
package greetings;

import java.util.Scanner;

public class HalGreetings2 {

    public static void main(String[] args) {
        Scanner in = new Scanner(System.in);
        System.out.println("What is your complete name?");
        System.out.println("Greetings " + in.nextLine().trim() + "!");
    }

    public static int computeNumberOfNames(String completeName) {
        return completeName.trim().split("\\s+").length;
    }

}
