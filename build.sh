#!/usr/bin/env bash
set -e
for a in org.yaml:snakeyaml:2.2 junit:junit:4.13.2 org.hamcrest:hamcrest-core:1.3; do
  mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=out/lib
done
javac --release 8 -d out -cp 'out/lib/*' $(find src stubs -name '*.java')
cp src/main/resources/* out
java -cp 'out:out/lib/*' org.junit.runner.JUnitCore me.panoramic.commands.StrengthFixTest
