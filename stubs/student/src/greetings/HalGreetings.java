// Stand-in student solution, so that the checks have a student project to run on.
package greetings;

import java.util.Scanner;

public class HalGreetings {

    public static void main(String[] args) {
        Scanner in = new Scanner(System.in);
        System.out.println("What is your name?");
        echoGreetings(in.nextLine().trim().split("\\s+"));
    }

    public static void echoGreetings(String[] args) {
        System.out.println("Greetings " + String.join(" ", args) + "!");
    }

}
